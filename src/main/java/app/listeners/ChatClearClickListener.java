/*
 * Empties the message field of the DirectChatActivity it holds when the attached view is clicked,
 * and leaves the phone number field as it is.
 */
package app.listeners;

import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.DirectChatActivity;

public final class ChatClearClickListener implements View.OnClickListener {
    public final DirectChatActivity directChatActivity;

    public ChatClearClickListener(DirectChatActivity directChatActivity) {
        this.directChatActivity = directChatActivity;
    }

    @Override
    public final void onClick(View view) {
        directChatActivity.messageEditText.getText().clear();
    }
}
