/*
 * Lists one row per entry in symbols, each showing the digits of the input text rewritten in one
 * style from StyleData.styles, chosen by row position. mapDigits builds the styled string by
 * keeping only the digits 0 to 9 and replacing each one with the entry at that index in the
 * style's array. Each bind creates a TextPresenter, and the copy, share and preview listeners all
 * receive the string mapped from inputText.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

import app.ui.sheet.StyleData;
import app.ui.sheet.TextPresenter;

public class NumberAdapter extends RecyclerView.Adapter {
    public Context context;
    public String[] symbols;
    public String inputText;

    public NumberAdapter(Context context, String[] symbols, final String[][] values, final String inText, final int len) {
        this.context = context;
        this.symbols = symbols;
        this.inputText = inText;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_num_item, parent, false);
        return new NumberViewHolder(view);
    }

    // Replaces each digit character with its styled form; other characters are skipped.
    public final String mapDigits(final char[] input, final String[] values) {
        final StringBuilder transformed = new StringBuilder();

        for (final char digit : input) {
            // Chars '0' through '9' are codes 48 through 57, so digit - 48 is both the range test
            // and the index. For example, "a7b2" yields values[7] followed by values[2].
            if (digit - 48 >= 0 && digit - 57 <= 0)
                transformed.append(values[digit - 48]);
        }

        return transformed.toString();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int pos) {
        NumberViewHolder holder = (NumberViewHolder) viewHolder;
        // Positions start at 0, so the first row shows 1.
        holder.indexText.setText(String.valueOf(pos + 1));
        TextPresenter presenter = new TextPresenter(context);
        // A single space shows a sample row with all ten digits, "0123456789", in this row's
        // style. When inputText is empty, neither branch runs and numberText keeps its previous
        // text.
        if (inputText.equalsIgnoreCase(" ")) {
            holder.numberText.setText(mapDigits("0123456789".toLowerCase().toCharArray(), StyleData.styles[pos]));
        } else if (!inputText.isEmpty()) {
            holder.numberText.setText(mapDigits(inputText.toLowerCase().toCharArray(), StyleData.styles[pos]));
        }
        // Always mapped from inputText itself, so characters that are not digits are left out of
        // the copied and shared string. For a single space, that string is empty.
        String name = mapDigits(inputText.toLowerCase().toCharArray(), StyleData.styles[pos]);
        holder.shareButton.setOnClickListener(new NumberShareListener(this, presenter, name));
        holder.copyButton.setOnClickListener(new NumberCopyListener(this, presenter, name));
        holder.linearClick.setOnClickListener(new NumberPreviewListener(this, name));
    }


    @Override
    public long getItemId(int position) {
        // Each entry in symbols has to parse as a decimal long, or Long.parseLong throws
        // NumberFormatException.
        return Long.parseLong(symbols[position]);
    }

    @Override
    public int getItemCount() {
        // StyleData.styles has to hold at least this many rows, each with ten entries, because
        // onBindViewHolder indexes it by row position and then by digit.
        return symbols.length;
    }

    public static class NumberViewHolder extends RecyclerView.ViewHolder {
        public TextView numberText;
        public TextView indexText;
        public ImageView shareButton;
        public ImageView copyButton;
        public LinearLayout linearClick;

        public NumberViewHolder(final View itemView) {
            super(itemView);
            linearClick = itemView.findViewById(R.id.linearclick);
            numberText = itemView.findViewById(R.id.textView);
            indexText = itemView.findViewById(R.id.txt_number);
            shareButton = itemView.findViewById(R.id.share);
            copyButton = itemView.findViewById(R.id.Copy_stylish);
        }
    }
}
