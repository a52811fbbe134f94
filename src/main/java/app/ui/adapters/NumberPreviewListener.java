/*
 * Shows the bound text in a fresh TextSheets preview on each tap, reading the NumberAdapter's
 * context only when the click happens.
 */
package app.ui.adapters;

import android.view.View;

import app.ui.sheet.TextSheets;

public class NumberPreviewListener implements View.OnClickListener {
    public final String text;
    public final NumberAdapter adapter;

    public NumberPreviewListener(NumberAdapter a, String t) {
        adapter = a;
        text = t;
    }

    @Override
    public void onClick(View v) {
        new TextSheets().showPreview(adapter.context, text);
    }
}
