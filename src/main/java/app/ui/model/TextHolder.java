/*
 * Mutable wrapper that lets a single String be shared and reassigned by reference.
 */
package app.ui.model;

public class TextHolder {
    public String value;

    public TextHolder(String value) {
        this.value = value;
    }
}
