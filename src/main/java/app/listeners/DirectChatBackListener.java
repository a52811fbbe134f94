/*
 * Passes a click on the attached view to the DirectChatActivity's onBackPressed, so the on-screen
 * back button does the same as the system back action on that screen.
 */
package app.listeners;

import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.DirectChatActivity;

public final class DirectChatBackListener implements View.OnClickListener {
    public final DirectChatActivity directChatActivity;

    public DirectChatBackListener(DirectChatActivity directChatActivity) {
        this.directChatActivity = directChatActivity;
    }

    @Override
    public final void onClick(View view) {
        directChatActivity.onBackPressed();
    }
}
