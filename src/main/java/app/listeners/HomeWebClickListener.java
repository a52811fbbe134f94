/*
 * Shows an interstitial through the shared AdManager on a home-screen click, and hands it a
 * HomeWebPrivacyNavigator that opens WebPrivacyActivity once the ad is dismissed or fails.
 */
package app.listeners;

import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.HomeActivity;

import app.ads.AdManager;

public final class HomeWebClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeWebClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AdManager.getInstance().showInterstitial(new HomeWebPrivacyNavigator(activity), activity);
    }
}
