/*
 * Binds a list of Product entries to card rows that show the product name, a one-based index, and
 * copy, share and favourite buttons. On each bind it creates a TextPresenter, which copy and share
 * use, and reads the saved favourites through the shared FavouriteStore to choose the heart icon.
 * The favourite button's tag holds its state, "red" when saved and "grey" when not.
 * FavouriteToggleListener reads that tag on click, so the tag is always set before that listener
 * is attached.
 */
package app.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

import app.ui.model.Product;
import app.ui.sheet.FavouriteStore;
import app.ui.sheet.TextPresenter;

import java.util.ArrayList;
import java.util.List;

public class EmoticonAdapter extends RecyclerView.Adapter {

    public List<Product> emoticons;
    public Activity activity;

    {
        helper = new FavouriteStore();
    }

    public EmoticonAdapter(List<Product> emoticonList, Activity a) {
        emoticons = emoticonList;
        activity = a;
    }

    /**
     * Shared by every row and by FavouriteToggleListener, which loads and saves favourites through
     * it.
     */
    public FavouriteStore helper;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.text_emoticons_item, parent, false);

        return new EmoticonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        EmoticonViewHolder viewHolder = (EmoticonViewHolder) holder;
        Product obj = emoticons.get(position);
        viewHolder.emoticonText.setText(obj.name);
        viewHolder.emoticonText.setSelected(true);
        // Positions are zero-based, so the first row shows 1.
        viewHolder.numberText.setText(String.valueOf(position + 1));
        TextPresenter presenter = new TextPresenter(activity);
        // The text is read back from the TextView, so copy, share and preview all receive exactly
        // the string that was displayed.
        String name = viewHolder.emoticonText.getText().toString();
        viewHolder.copyButton.setOnClickListener(new EmoticonRowCopyListener(this, presenter, name));
        viewHolder.shareButton.setOnClickListener(new EmoticonRowShareListener(this, presenter, name));
        viewHolder.rootCard.setOnClickListener(new EmoticonRowPreviewListener(this, name));
        boolean fv = false;
        // Favourites are loaded again on every bind, and a null result counts as no favourites. A
        // match depends on Product.equals, so the loop stops at the first saved entry equal to
        // this row's product.
        ArrayList<Product> favs = helper.load(activity);
        if (favs != null) {
            for (Product e : favs)
                if (e.equals(obj)) {
                    fv = true;
                    break;
                }
        }
        // The tag is written on both branches, so getTag() in FavouriteToggleListener never sees
        // null on a bound row.
        if (fv) {
            viewHolder.favButton.setImageResource(R.drawable.favourite_icon_fill);
            viewHolder.favButton.setTag("red");
        } else {
            viewHolder.favButton.setImageResource(R.drawable.favourite_icon);
            viewHolder.favButton.setTag("grey");
        }
        viewHolder.favButton.setOnClickListener(new FavouriteToggleListener(this, viewHolder, position));
    }

    @Override
    public int getItemCount() {
        // The row count follows the list handed to the constructor, and any later change to that
        // list shows only after the adapter is notified.
        return emoticons.size();
    }

    public static class EmoticonViewHolder extends RecyclerView.ViewHolder {

        public TextView emoticonText;
        public TextView numberText;
        public ImageButton copyButton;
        public ImageButton shareButton;
        public ImageButton favButton;
        public CardView rootCard;

        public EmoticonViewHolder(View itemView) {
            super(itemView);

            numberText = itemView.findViewById(R.id.numtxt);
            favButton = itemView.findViewById(R.id.favBtn);
            copyButton = itemView.findViewById(R.id.copy2);
            shareButton = itemView.findViewById(R.id.btn_share2);
            emoticonText = itemView.findViewById(R.id.emoti);
            rootCard = itemView.findViewById(R.id.root1);
        }
    }

}
