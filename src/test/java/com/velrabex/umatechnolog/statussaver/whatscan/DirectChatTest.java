/*
 * Drives DirectChatActivity's views: a send with an empty number is refused with an error, a
 * filled one opens a WhatsApp send link, then the clear and back buttons are checked.
 */
package com.velrabex.umatechnolog.statussaver.whatscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Direct chat. */
@RunWith(RobolectricTestRunner.class)
public class DirectChatTest {

    @Test
    public void sendsTheEncodedMessageToTheNumberClearsAndGoesBack() {
        DirectChatActivity chat = Robolectric.buildActivity(DirectChatActivity.class).setup().get();
        // Country code 91 is placed in front of the typed number: "9876543210" becomes
        // phone=919876543210.
        chat.countryCodePicker.setCountryForPhoneCode(91);
        chat.messageEditText.setText("hi there & you");

        chat.sendButton.performClick();
        // With no number, the field shows an error and no intent is started.
        assertEquals("Please enter number", chat.numberEditText.getError().toString());
        assertNull(shadowOf(chat).getNextStartedActivity());

        chat.numberEditText.setText("9876543210");
        chat.sendButton.performClick();
        Intent send = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, send.getAction());
        // The message is form-encoded: spaces become "+" and "&" becomes "%26", so "hi there &
        // you" turns into hi+there+%26+you.
        assertEquals("whatsapp://send/?text=hi+there+%26+you&phone=919876543210", send.getDataString());

        chat.removeMessageView.performClick();
        assertEquals("", chat.messageEditText.getText().toString());
        chat.findViewById(R.id.iv_back).performClick();
        assertTrue(chat.isFinishing());
    }
}
