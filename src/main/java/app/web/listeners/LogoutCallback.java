/*
 * Ad callback that logs out once the interstitial flow ends, whether the ad was dismissed or
 * failed. Both paths close the confirm dialog, show a "logging out..." snackbar, clear the page's
 * localStorage through a javascript URL, wipe all WebStorage data, and then call onLoggedOut.
 */
package app.web.listeners;

import android.app.Dialog;
import android.webkit.WebStorage;

import com.velrabex.umatechnolog.statussaver.whatscan.velrabex.WAWebActivity;

import app.ads.AdManager;

public class LogoutCallback implements AdManager.AdFlowListener {
    public final WAWebActivity activity;
    public final Dialog dialog;

    public LogoutCallback(WAWebActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAdDismissed() {
        dialog.dismiss();
        activity.runOnUiThread(new SnackbarMessageRunnable(activity, "logging out..."));
        activity.webView.loadUrl("javascript:localStorage.clear()");
        WebStorage.getInstance().deleteAllData();
        activity.onLoggedOut();
    }

    @Override
    public void onAdFailed() {
        dialog.dismiss();
        activity.runOnUiThread(new SnackbarMessageRunnable(activity, "logging out..."));
        activity.webView.loadUrl("javascript:localStorage.clear()");
        WebStorage.getInstance().deleteAllData();
        activity.onLoggedOut();
    }
}
