/*
 * Sorts TextTransformer keys in ascending order of their Integer values in the supplied HashMap,
 * reading the map on each compare call. Example: with A→2 and B→5, compare(A, B) is negative, so A
 * sorts first.
 */
package app.ui.sheet;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Objects;

import app.ui.callbacks.TextTransformer;

// Orders transformers by the integer each one maps to.
public class ValueComparator implements Comparator {

    public final HashMap map;

    @Override
    public final int compare(Object obj, Object obj2) {
        HashMap hashMap = this.map;
        TextTransformer textTransformer = (TextTransformer) obj;
        TextTransformer textTransformer2 = (TextTransformer) obj2;
        Integer num = (Integer) hashMap.get(textTransformer);
        // A transformer that is missing from the map, or mapped to null, makes requireNonNull
        // throw NullPointerException and aborts the sort.
        Objects.requireNonNull(num);
        Integer num2 = (Integer) hashMap.get(textTransformer2);
        Objects.requireNonNull(num2);
        return num.compareTo(num2);
    }

    public ValueComparator(TransformerSorter sorter, HashMap hashMap) {
        // The map is kept by reference, so later changes to it alter the ordering.
        this.map = hashMap;
    }

}
