/*
 * Opens a WhatsApp send link built from the DirectChatActivity's message text and full phone
 * number, or says why it could not. An empty number field gets an inline error and nothing is
 * started. A missing handler or a failed encoding ends in a long toast.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.velrabex.umatechnolog.statussaver.whatscan.DirectChatActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class ChatSendClickListener implements View.OnClickListener {
    public final DirectChatActivity directChatActivity;

    public ChatSendClickListener(DirectChatActivity directChatActivity) {
        this.directChatActivity = directChatActivity;
    }

    @Override
    public final void onClick(View view) {
        // isFlagSet is set on every click before the number check, so it is true even when the
        // click is rejected for an empty number.
        directChatActivity.isFlagSet = true;
        String errorMsg = "Error while encoding your text message";
        try {
            if (TextUtils.isEmpty(directChatActivity.numberEditText.getText())) {
                directChatActivity.numberEditText.setError("Please enter number");
                return;
            }
            // URL-encoding keeps spaces, '&' and '=' in the message from breaking the query.
            directChatActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("whatsapp://send/?text=" + URLEncoder.encode(directChatActivity.messageEditText.getText().toString(), "UTF-8") + "&phone=" + directChatActivity.countryCodePicker.getFullNumber())).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        } catch (ActivityNotFoundException e) {
            // Only the missing-handler case replaces the toast text, so an encoding failure shows
            // the default message.
            errorMsg = "Please install WhatsApp";
        } catch (UnsupportedEncodingException e) {
        }
        // Reached only after a caught exception, because the success paths return.
        Toast.makeText(directChatActivity, errorMsg, Toast.LENGTH_LONG).show();
    }
}
