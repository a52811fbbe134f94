/*
 * Asks the shared AdManager to show an interstitial over the home screen, and passes it a
 * HomeChatNavigator that opens the direct chat screen when the ad flow ends.
 */
package app.listeners;

import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.HomeActivity;

import app.ads.AdManager;

public final class HomeChatClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeChatClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AdManager.getInstance().showInterstitial(new HomeChatNavigator(activity), activity);
    }
}
