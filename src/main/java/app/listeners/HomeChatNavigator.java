/*
 * Opens DirectChatActivity from the HomeActivity when an interstitial flow ends.
 */
package app.listeners;

import android.content.Intent;

import com.velrabex.umatechnolog.statussaver.whatscan.DirectChatActivity;
import com.velrabex.umatechnolog.statussaver.whatscan.HomeActivity;

import app.ads.AdManager;

public class HomeChatNavigator implements AdManager.AdFlowListener {

    public final HomeActivity activity;

    public HomeChatNavigator(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        activity.startActivity(new Intent(activity, DirectChatActivity.class));
    }

    /**
     * A failed ad leads to the same screen as a dismissed one, so the user reaches the chat
     * whether or not an ad was shown.
     */
    @Override
    public void onAdFailed() {
        activity.startActivity(new Intent(activity, DirectChatActivity.class));
    }
}
