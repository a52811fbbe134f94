/*
 * Toggles whether the product at a bound row is saved as a favourite. It uses the button's tag as
 * the current state, loads the full favourites list from the adapter's FavouriteStore, adds or
 * removes the product, and saves the whole list back. The icon and tag then flip so that the next
 * click takes the opposite branch.
 */
package app.ui.adapters;

import android.app.Activity;
import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

import app.ui.model.Product;
import app.ui.sheet.FavouriteStore;

import java.util.ArrayList;

public class FavouriteToggleListener implements View.OnClickListener {

    public final EmoticonAdapter adapter;
    public final EmoticonAdapter.EmoticonViewHolder holder;
    public final int position;

    public FavouriteToggleListener(EmoticonAdapter ad, EmoticonAdapter.EmoticonViewHolder h, int pos) {
        adapter = ad;
        holder = h;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        // A "grey" tag, matched case-insensitively, means the product is not yet saved. Any other
        // tag is handled as saved.
        if (holder.favButton.getTag().toString().equalsIgnoreCase("grey")) {
            FavouriteStore store = adapter.helper;
            Activity activity = adapter.activity;
            Product item = adapter.emoticons.get(position);
            ArrayList<Product> favourites = store.load(activity);
            // With nothing stored yet, a new list is started so the first favourite can still be
            // saved.
            if (favourites == null) {
                favourites = new ArrayList<>();
            }
            // The product is appended without a duplicate check, so the saved list holds whatever
            // the tag state allowed.
            favourites.add(item);
            store.save(activity, favourites);
            holder.favButton.setTag("red");
            holder.favButton.setImageResource(R.drawable.favourite_icon_fill);
        } else {
            FavouriteStore store = adapter.helper;
            Activity activity = adapter.activity;
            Product item = adapter.emoticons.get(position);
            ArrayList<Product> favourites = store.load(activity);
            // When nothing is stored, there is nothing to remove, so nothing is saved, but the
            // icon still resets to grey.
            if (favourites != null) {
                // ArrayList.remove(Object) drops only the first entry equal to the product, as
                // decided by Product.equals.
                favourites.remove(item);
                store.save(activity, favourites);
            }
            holder.favButton.setTag("grey");
            holder.favButton.setImageResource(R.drawable.favourite_icon);
        }
    }
}
