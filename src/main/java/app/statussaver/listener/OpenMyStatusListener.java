/*
 * Opens MyStatusActivity from RecentStatusActivity on click. The held activity serves as both the
 * context of the explicit intent and the caller of startActivity.
 */
package app.statussaver.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.statussaver.MyStatusActivity;
import com.velrabex.umatechnolog.statussaver.whatscan.statussaver.RecentStatusActivity;

import java.util.Objects;

public final class OpenMyStatusListener implements View.OnClickListener {

    public final RecentStatusActivity activity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        // Throws NullPointerException at once if the listener was built with a null activity.
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(activity, MyStatusActivity.class));
    }

    public OpenMyStatusListener(RecentStatusActivity activity) {
        this.activity = activity;
    }
}
