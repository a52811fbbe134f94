/*
 * Callback that places a chosen symbol string into a text field at or near pos.
 */
package app.ui.callbacks;

public interface TextInserter {
    void insert(int pos, String text);
}
