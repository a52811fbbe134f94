/*
 * Mutable two-field tuple that keeps Object's identity-based equals and hashCode.
 */
package app.ui.sheet;

public class Pair<F, S> {
    public F first;
    public S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
