/*
 * Wraps the app's private SharedPreferences file, opened once in the constructor along with one
 * shared editor; AdManager reads the interstitial ad unit id through the preferences field.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

    public SharedPreferences preferences;
    public Context context;
    public SharedPreferences.Editor editor;

    public PrefsStore(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("UMA_WHATS_WEB", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
