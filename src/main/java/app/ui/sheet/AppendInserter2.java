/*
 * Appends each inserted string to the end of the wrapped EditText, ignoring pos, so the cursor
 * position has no effect.
 */
package app.ui.sheet;

import android.widget.EditText;

import app.ui.callbacks.TextInserter;

public class AppendInserter2 implements TextInserter{
    public final EditText editText;

    public AppendInserter2(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void insert(int pos, String text) {
        editText.append(text);
    }
}
