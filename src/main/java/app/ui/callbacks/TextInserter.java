package app.ui.callbacks;

/**
 * Callback that places picked text into an input field.
 */
public interface TextInserter {
    void insert2(int pos, String text);
}
