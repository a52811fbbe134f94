/*
 * Binds a list of TextHolder entries to numbered rows, each showing the entry's value with copy
 * and share buttons. The constructor calls TextHelper.prepare() once before any row is bound. Each
 * bind creates a TextPresenter from the stored Activity and gives it, with the displayed text, to
 * both listeners.
 */
package app.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

import app.ui.model.TextHolder;
import app.ui.sheet.TextPresenter;

import java.util.List;

public class TextAdapter extends RecyclerView.Adapter {

    public List<TextHolder> items;
    public Activity activity;


    public TextAdapter(List<TextHolder> itemList, Activity a) {
        items = itemList;
        activity = a;
        // Runs at each construction of the adapter, before RecyclerView can request any row.
        TextHelper.prepare();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.text_item_text, parent, false);
        return new TextViewHolder(view,null);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        TextViewHolder viewHolder = (TextViewHolder) holder;
        TextHolder text = items.get(position);
        viewHolder.textView.setText(text.value);
        // One-based numbering: position 0 shows 1.
        viewHolder.indexText.setText(String.valueOf(position + 1));
        TextPresenter presenter = new TextPresenter(activity);
        // The text is read back from the view, so copy and share act on exactly the string that
        // was set.
        String name = viewHolder.textView.getText().toString();
        viewHolder.copyButton.setOnClickListener(new TextCopyListener(this, presenter, name));
        viewHolder.shareButton.setOnClickListener(new TextShareListener(this, presenter, name));
    }

    @Override
    public int getItemCount() {
        // The count follows the list given to the constructor, by reference.
        return items.size();
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView indexText;
        public TextView textView;
        public ImageButton copyButton;
        public ImageButton shareButton;

        public TextViewHolder(View itemView, TextCopyListener listener) {
            super(itemView);

            indexText = itemView.findViewById(R.id.numk);
            copyButton = itemView.findViewById(R.id.btn_copy6);
            shareButton = itemView.findViewById(R.id.btn_share6);
            textView = itemView.findViewById(R.id.text_designs);
        }
    }
}
