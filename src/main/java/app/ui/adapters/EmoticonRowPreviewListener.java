/*
 * On each click, opens a TextSheets preview of a row's text, using the activity held by the
 * EmoticonAdapter passed in.
 */
package app.ui.adapters;

import android.view.View;

import app.ui.sheet.TextSheets;

public class EmoticonRowPreviewListener implements View.OnClickListener {
    public final String text;
    public final EmoticonAdapter adapter;

    public EmoticonRowPreviewListener(EmoticonAdapter ad, String t) {
        adapter = ad;
        text = t;
    }

    @Override
    public void onClick(View v) {
        // A new TextSheets is built per click.
        new TextSheets().showPreview(adapter.activity, text);
    }
}
