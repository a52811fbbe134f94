/*
 * Inserts text into the wrapped EditText at its current selection start, not at pos.
 */
package app.ui.sheet;

import android.widget.EditText;

import app.ui.callbacks.TextInserter;

public class CursorInserter1 implements TextInserter{
    public final EditText editText;

    public CursorInserter1(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void insert(int pos, String text) {
        // getSelectionStart returns -1 when there is no cursor; clamping to 0 then inserts at the
        // front.
        editText.getEditableText().insert(Math.max(editText.getSelectionStart(), 0), text);
    }
}
