/*
 * Reacts to full-screen events of the interstitial held by an AdManager. Every event clears the
 * manager's ad, and dismissal or a failure to show also starts a new load with one retry and
 * notifies the manager's pendingListener.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdCallback extends FullScreenContentCallback {
    public final AdManager manager;

    @Override
    public void onAdShowedFullScreenContent() {
        // Clearing on show makes isInterstitialLoaded false while the ad is on screen, so the same
        // ad cannot be shown twice.
        manager.interstitialAd = null;
    }
    public AdCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.interstitialAd = null;
        manager.loadInterstitial(true);
        manager.pendingListener.onAdDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError a1) {
        manager.interstitialAd = null;
        manager.loadInterstitial(true);
        manager.pendingListener.onAdFailed();
    }
}
