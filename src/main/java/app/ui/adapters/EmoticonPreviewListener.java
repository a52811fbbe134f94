/*
 * Opens a TextSheets preview of a fixed string on each click, using the activity field of the
 * EmoticonPanelAdapter it was given.
 */
package app.ui.adapters;

import android.view.View;

import app.ui.sheet.TextSheets;

public class EmoticonPreviewListener implements View.OnClickListener {
    public final String text;
    public final EmoticonPanelAdapter adapter;

    public EmoticonPreviewListener(EmoticonPanelAdapter a, String t) {
        adapter = a;
        text = t;
    }

    @Override
    public void onClick(View v) {
        // A new TextSheets is created for every click.
        new TextSheets().showPreview(adapter.activity, text);
    }
}
