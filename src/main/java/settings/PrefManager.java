package settings;

import android.content.SharedPreferences;

/**
 * The app's default preference store. The Application assigns sharedPreferences and writes its
 * flags through it; the splash screen and AppOpenManager read them back with getBoolean.
 */
public class PrefManager {
    public static SharedPreferences sharedPreferences;
    public static PrefManager instance;

    public static PrefManager getInstance() {
        if (instance == null) {
            instance = new PrefManager();
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }
}
