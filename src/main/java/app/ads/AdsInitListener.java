/*
 * Handles Mobile Ads SDK initialization completion: after walking the adapter status map it sets
 * adsEnabled on the shared AdManager, creating that instance if none exists yet.
 */
package app.ads;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Map<String, AdapterStatus> features = status.getAdapterStatusMap();
        for (Object key : features.keySet()) {
            AdapterStatus info = features.get(key);
        }
        AdManager.getInstance().adsEnabled = true;
    }

    public AdsInitListener(AdManager manager) {}
}
