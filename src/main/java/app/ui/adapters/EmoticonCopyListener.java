/*
 * Copies a fixed string through the TextPresenter supplied at construction whenever the bound view
 * is clicked.
 */
package app.ui.adapters;

import android.view.View;

import app.ui.sheet.TextPresenter;

public class EmoticonCopyListener implements View.OnClickListener {
    public final String text;
    public final TextPresenter presenter;

    public EmoticonCopyListener(EmoticonPanelAdapter a, TextPresenter p, String t) {
        presenter = p;
        text = t;
    }

    @Override
    public void onClick(View v) {
        // The text was captured when the row was bound.
        presenter.copy(text);
    }
}
