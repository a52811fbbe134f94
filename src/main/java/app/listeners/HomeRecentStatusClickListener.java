/*
 * Starts RecentStatusActivity from the HomeActivity on each click of the attached view. No ad step
 * comes first, unlike the chat and web buttons, which go through AdManager.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.HomeActivity;
import com.velrabex.umatechnolog.statussaver.whatscan.statussaver.RecentStatusActivity;

public final class HomeRecentStatusClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeRecentStatusClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, RecentStatusActivity.class));
    }
}
