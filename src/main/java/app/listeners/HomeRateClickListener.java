package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.HomeActivity;

/**
 * Opens this app's store page, using the package name of the running app.
 */
public final class HomeRateClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeRateClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse("market://details?id=" + activity.getPackageName()));
        // Clear-top, so an existing task is reused instead of stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store app: open the store page in a browser instead
            activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
