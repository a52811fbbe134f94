/*
 * Copies the row text captured at bind time through the TextPresenter that TextAdapter created for
 * that row, on each click.
 */
package app.ui.adapters;

import android.view.View;

import app.ui.sheet.TextPresenter;

public class TextCopyListener implements View.OnClickListener {
    public final String text;
    public final TextPresenter presenter;

    public TextCopyListener(TextAdapter a, TextPresenter p, String t) {
        presenter = p;
        text = t;
    }

    @Override
    public void onClick(View v) {
        presenter.copy(text);
    }
}
