/*
 * Mirrors a grid checkbox into the selected flag of one MediaFile in StatusGridAdapter's items. It
 * then notifies the adapter's selection listener, if present, with the whole list.
 */
package app.status.adapter;

import android.widget.CompoundButton;

public final class StatusCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final StatusGridAdapter adapter;
    public final int position;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        StatusGridAdapter adapter = this.adapter;
        int position = this.position;
        // The index is captured when the row is built, so a list that shrinks afterwards makes
        // this get throw.
        adapter.items.get(position).selected = isChecked;
        StatusGridAdapter.SelectionListener selectionListener = adapter.selectionListener;
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(compoundButton, adapter.items);
        }
    }

    public StatusCheckChangeListener(StatusGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
