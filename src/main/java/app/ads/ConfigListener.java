package app.ads;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public class ConfigListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus config) {
        Map<String, AdapterStatus> features = config.getAdapterStatusMap();
        for (Object key : features.keySet()) {
            AdapterStatus info = features.get(key);
        }
        // Sets the flag on the shared singleton whenever this callback runs, whatever the map
        // holds.
        AdManager.getInstance().adsEnabled = true;
    }

    public ConfigListener(AdManager manager) {}
}
