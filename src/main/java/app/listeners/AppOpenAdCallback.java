/*
 * Handles the full-screen events of an app-open ad for the AppOpenManager it is given. Showing the
 * ad sets the static isShowingAd flag. Dismissal clears the manager's held ad, drops that flag,
 * calls loadAd and sets AppState.appOpenAdAllowed.
 */
package app.listeners;

import com.velrabex.umatechnolog.statussaver.whatscan.AppOpenManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AppState;

public class AppOpenAdCallback extends FullScreenContentCallback {

    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The held ad is cleared before loadAd runs, so the dismissed ad is gone from the manager
        // by then.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
        AppState.appOpenAdAllowed = true;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // This marks an ad as showing until onAdDismissedFullScreenContent clears the flag.
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
