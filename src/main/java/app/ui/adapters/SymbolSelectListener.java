package app.ui.adapters;

import android.view.View;

/**
 * Passes the symbol at the position bound to this row, together with holder.getAdapterPosition(), to the adapter's
 * TextInserter.
 */
public class SymbolSelectListener implements View.OnClickListener {

    public final SymbolAdapter adapter;
    public final SymbolAdapter.SymbolViewHolder holder;
    public final int position;

    public SymbolSelectListener(SymbolAdapter ad, SymbolAdapter.SymbolViewHolder h, int pos) {
        adapter = ad;
        holder = h;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.insert(holder.getAdapterPosition(), adapter.symbols.get(position));
    }
}
