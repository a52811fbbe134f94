package app.ui.adapters;

import android.view.View;

/**
 * Passes the array symbol at the position bound to this row, together with holder.getAdapterPosition(), to the
 * adapter's TextInserter.
 */
public class SymbolGridClickListener implements View.OnClickListener {

    public final SymbolGridAdapter adapter;
    public final SymbolGridAdapter.SymbolGridViewHolder holder;
    public final int position;

    public SymbolGridClickListener(SymbolGridAdapter ad, SymbolGridAdapter.SymbolGridViewHolder h, int pos) {
        adapter = ad;
        holder = h;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.insert(holder.getAdapterPosition(), adapter.symbols[position]);
    }
}
