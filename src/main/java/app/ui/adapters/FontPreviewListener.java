/*
 * On each click, opens a TextSheets preview of a row's text, using the Context held by the
 * FontAdapter passed in.
 */
package app.ui.adapters;

import android.view.View;

import app.ui.sheet.TextSheets;

public class FontPreviewListener implements View.OnClickListener {
    public final String text;
    public final FontAdapter adapter;

    public FontPreviewListener(FontAdapter ad, String t) {
        adapter = ad;
        text = t;
    }

    @Override
    public void onClick(View v) {
        new TextSheets().showPreview(adapter.context, text);
    }
}
