/*
 * Presses each settings row and checks the intent or dialog it produces, then loads the privacy
 * policy screen and checks that its WebView keeps links inside the screen.
 */
package com.velrabex.umatechnolog.statussaver.whatscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings rows and the privacy policy screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void rowsShareRatePolicyAndFeedback() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Share and rate both use this store URL built from the package name.
        String storePage = "https://play.google.com/store/apps/details?id=" + settings.getPackageName();

        settings.shareLayout.performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share wraps an intent carrying the store URL as its text in a chooser.
        assertEquals(storePage, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        settings.rateUsLayout.performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        // Either dialog button dismisses it; only Yes then opens the store page.
        rate.findViewById(R.id.dialog_conform_btn_no).performClick();
        assertFalse(rate.isShowing());
        settings.rateUsLayout.performClick();
        rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.dialog_conform_btn_yes).performClick();
        assertFalse(rate.isShowing());
        assertEquals(storePage, shadowOf(settings).getNextStartedActivity().getDataString());

        settings.policyLayout.performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        settings.feedbackLayout.performClick();
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        // Feedback also goes through a chooser; the wrapped intent carries the address in
        // EXTRA_EMAIL.
        Intent feedback = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@mail.example", feedback.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // no app takes the chooser: the toast says so
        shadowOf(settings.getApplication()).checkActivities(true);
        settings.feedbackLayout.performClick();
        assertEquals(settings.getString(R.string.any_email_app), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyPolicyKeepsLinksInsideAndGoesBack() {
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView page = policy.webView;
        assertEquals("https://policy-pages.example/privacypolicy.html", shadowOf(page).getLastLoadedUrl());
        // Returning true means the client took the link itself and loaded it in the same WebView
        // instead of leaving the app.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://policy-pages.example/terms.html"));
        assertEquals("https://policy-pages.example/terms.html", shadowOf(page).getLastLoadedUrl());
        policy.backButton.performClick();
        assertTrue(policy.isFinishing());
    }
}
