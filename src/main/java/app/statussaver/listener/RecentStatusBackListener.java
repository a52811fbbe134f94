/*
 * Routes a click on RecentStatusActivity's back control to onBackPressed, giving it the same
 * handling as the system back key.
 */
package app.statussaver.listener;

import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.statussaver.RecentStatusActivity;

public final class RecentStatusBackListener implements View.OnClickListener {

    public final RecentStatusActivity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    public RecentStatusBackListener(RecentStatusActivity activity) {
        this.activity = activity;
    }
}
