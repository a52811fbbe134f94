/*
 * Opens WebPrivacyActivity from the HomeActivity when the AdManager's interstitial flow ends.
 */
package app.listeners;

import android.content.Intent;

import com.velrabex.umatechnolog.statussaver.whatscan.HomeActivity;
import com.velrabex.umatechnolog.statussaver.whatscan.velrabex.WebPrivacyActivity;

import app.ads.AdManager;

public class HomeWebPrivacyNavigator implements AdManager.AdFlowListener {

    public final HomeActivity activity;

    public HomeWebPrivacyNavigator(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        activity.startActivity(new Intent(activity, WebPrivacyActivity.class));
    }

    /**
     * A failure takes the same path as a dismissal, so a broken or missing ad does not stop the
     * web privacy screen from opening.
     */
    @Override
    public void onAdFailed() {
        activity.startActivity(new Intent(activity, WebPrivacyActivity.class));
    }
}
