/*
 * Shares the row text captured at bind time through the TextPresenter that FontAdapter created for
 * that row, on every click.
 */
package app.ui.adapters;

import android.view.View;

import app.ui.sheet.TextPresenter;

public class FontShareListener implements View.OnClickListener {
    public final String text;
    public final TextPresenter presenter;

    public FontShareListener(FontAdapter a, TextPresenter p, String t) {
        presenter = p;
        text = t;
    }

    @Override
    public void onClick(View v) {

        presenter.share(text);
    }
}
