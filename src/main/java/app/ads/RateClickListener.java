/*
 * On a click, opens the Play Store listing for this app, built from its package name, then closes
 * the dialog it was given.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class RateClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public RateClickListener(
            Activity activity,
            Dialog dialog
    ) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            Uri uri = Uri.parse(
                    "https://play.google.com/store/apps/details?id="
                            + activity.getPackageName()
            );

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);

            // Reset the flag once the store page has been opened
            AppState.appOpenAdAllowed = false;

        } catch (ActivityNotFoundException e) {
            // When no activity can handle the URL, appOpenAdAllowed keeps its value, yet the
            // dialog is still dismissed, since that call sits outside the try.
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
