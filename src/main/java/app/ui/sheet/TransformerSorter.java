package app.ui.sheet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.ui.callbacks.TextTransformer;

/**
 * The text styles in their display order: each transformer is added with its position, and
 * sorted() lists them by it through ValueComparator.
 */
public class TransformerSorter {
    public final HashMap<TextTransformer, Integer> positions = new HashMap<>();

    public void add(TextTransformer transformer, int position) {
        positions.put(transformer, position);
    }

    public List<TextTransformer> sorted() {
        List<TextTransformer> transformers = new ArrayList<>(positions.keySet());
        Collections.sort(transformers, new ValueComparator(this, positions));
        return transformers;
    }
}
