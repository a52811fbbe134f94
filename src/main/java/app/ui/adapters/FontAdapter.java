/*
 * Shows a list of strings as numbered rows with copy, share and tap-to-preview actions. The public
 * items list starts empty, so rows appear only once entries are added and the adapter is notified.
 * On each bind it creates a TextPresenter from the stored Context and gives it, with the displayed
 * text, to the copy and share listeners, while the preview listener reads the Context from this
 * adapter.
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

import app.ui.sheet.TextPresenter;

import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * getItemCount reads the size of this list, so an empty list yields no rows.
     */
    public ArrayList<String> items = new ArrayList<>();

    public FontAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.text_font_adapter, parent, false);
        return new FontViewHolder(view,null);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        FontViewHolder holder1 = (FontViewHolder) holder;
        holder1.descriptionText.setText(items.get(position));
        // Marking the view as selected lets a marquee ellipsize, if the layout sets one, scroll
        // without the view having focus.
        holder1.descriptionText.setSelected(true);
        // One-based numbering: position 0 shows 1.
        holder1.numberText.setText(String.valueOf(position + 1));
        TextPresenter presenter = new TextPresenter(context);
        // The text is read back from the view so the listeners act on exactly what is shown.
        String name = holder1.descriptionText.getText().toString();
        holder1.copyButton.setOnClickListener(new FontCopyListener(this, presenter, name));
        holder1.shareButton.setOnClickListener(new FontShareListener(this, presenter, name));
        holder1.clickLayout.setOnClickListener(new FontPreviewListener(this, name));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView numberText;
        public ImageView copyButton;
        public ImageView shareButton;
        public TextView descriptionText;
        public LinearLayout clickLayout;

        public FontViewHolder(View itemView, FontCopyListener listener) {
            super(itemView);
            descriptionText = itemView.findViewById(R.id.descriptionTV);
            numberText = itemView.findViewById(R.id.txt_number);
            copyButton = itemView.findViewById(R.id.btn_copy);
            shareButton = itemView.findViewById(R.id.btn_share);
            clickLayout = itemView.findViewById(R.id.linearclick);

        }
    }
}
