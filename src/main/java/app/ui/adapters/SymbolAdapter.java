/*
 * Lists strings as tappable rows. A tap passes the row's symbol and its current adapter position
 * to the TextInserter given at construction, through SymbolSelectListener. The list is held by
 * reference, so changes to it show only after the adapter is notified.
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

import java.util.ArrayList;

public class SymbolAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<String> symbols;
    public TextInserter listener;

    public SymbolAdapter(Context context, ArrayList<String> symbols, TextInserter listener) {
        this.context = context;
        this.symbols = symbols;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.text_sheet_item, parent, false);
        return new SymbolViewHolder(view, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int pos) {
        SymbolViewHolder holder = (SymbolViewHolder) viewHolder;
        holder.symbolText.setText(symbols.get(pos));
        // The listener captures both the bind-time position, which picks the symbol, and the
        // holder, whose getAdapterPosition() is read at click time and passed along with it.
        holder.itemView.setOnClickListener(new SymbolSelectListener(this, holder, pos));
    }


    @Override
    public int getItemCount() {
        // The count follows the list given to the constructor.
        return symbols.size();
    }

    public static class SymbolViewHolder extends RecyclerView.ViewHolder {
        public TextView symbolText;

        public SymbolViewHolder(View itemView, SymbolSelectListener listener) {
            super(itemView);
            symbolText = itemView.findViewById(R.id.symboltxt);
        }
    }
}
