/*
 * Shows an array of symbol strings as tappable cells. A tap hands the cell's symbol and the
 * holder's current adapter position to the TextInserter given at construction, through
 * SymbolGridClickListener. It inflates the same item layout as SymbolAdapter.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

import app.ui.callbacks.TextInserter;

public class SymbolGridAdapter extends RecyclerView.Adapter {
    public String[] symbols;
    public TextInserter listener;

    public SymbolGridAdapter(Context context, int viewType, String[] symbols, TextInserter listener) {
        this.symbols = symbols;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflated from the parent's Context, so no Context is kept on the adapter.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_sheet_item, parent, false);
        return new SymbolGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int pos) {
        SymbolGridViewHolder holder = (SymbolGridViewHolder) viewHolder;
        holder.symbolText.setText(symbols[pos]);
        // The click is set on the whole cell, not only the text. The bind-time position picks the
        // symbol from the array.
        holder.rootView.setOnClickListener(new SymbolGridClickListener(this, holder, pos));
    }

    @Override
    public int getItemCount() {
        return symbols.length;
    }

    public static class SymbolGridViewHolder extends RecyclerView.ViewHolder {
        public TextView symbolText;
        public View rootView;

        public SymbolGridViewHolder(View root) {
            super(root);
            symbolText = root.findViewById(R.id.symboltxt);
            // The root is kept so the whole cell can take clicks.
            rootView = root;
        }
    }
}
