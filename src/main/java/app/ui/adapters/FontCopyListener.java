/*
 * Copies the row text captured at bind time through the TextPresenter that FontAdapter created for
 * that row, on every click.
 */
package app.ui.adapters;

import android.view.View;

import app.ui.sheet.TextPresenter;

public class FontCopyListener implements View.OnClickListener {
    public final String text;
    public final TextPresenter presenter;

    public FontCopyListener(FontAdapter adapter, TextPresenter presenter, String text) {
        this.presenter = presenter;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        presenter.copy(text);
    }
}
