/*
 * Stores the favourite emoticons as one JSON array string under a single preference key, each item
 * an object holding an id and a name. load turns that string back into Product objects and save
 * replaces it wholesale, so both must use the same PREFS and KEY.
 */
package app.ui.sheet;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.ui.model.Product;

/**
 * The favourite emoticons, kept in the app's preferences so they survive restarts.
 */
public class FavouriteStore {
    public static final String PREFS = "stylish_favourites";
    public static final String KEY = "favourites";

    /** The stored favourites, or null when none were ever saved. */
    public ArrayList<Product> load(Context context) {
        String stored = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
        if (stored == null) {
            return null;
        }
        // A malformed entry stops the loop but keeps what was read before it: a string with two
        // good items followed by a broken one yields a list of two.
        ArrayList<Product> favourites = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                favourites.add(new Product(item.getInt("id"), item.getString("name")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return favourites;
    }

    public void save(Context context, List<Product> favourites) {
        JSONArray array = new JSONArray();
        try {
            for (Product product : favourites) {
                array.put(new JSONObject().put("id", product.id).put("name", product.name));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // apply saves in the background, but later reads in this process already see the new
        // string.
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        editor.putString(KEY, array.toString()).apply();
    }
}
