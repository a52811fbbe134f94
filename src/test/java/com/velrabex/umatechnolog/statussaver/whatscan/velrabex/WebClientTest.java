/*
 * Tests the consent, help and terms screens and the web client activity. The web client must load
 * WEB_URL with the desktop user agent and toggle that agent with a reload. It must also hide and
 * show its web layout and ask for storage before a blob download, then load the URL UrlBuilder
 * builds. Further checks cover saving data handed back through saveDownload, a keyboard hint after
 * two taps near the bottom, and reloading the start page after a confirmed logout. opened and
 * findSnackbar read the next started activity and a snackbar message.
 */
package com.velrabex.umatechnolog.statussaver.whatscan.velrabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.velrabex.umatechnolog.statussaver.whatscan.Host;
import com.velrabex.umatechnolog.statussaver.whatscan.PrivacyPolicyActivity;
import com.velrabex.umatechnolog.statussaver.whatscan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

import app.web.listeners.UrlBuilder;

/** The consent screen, the web client, help and terms. */
@RunWith(RobolectricTestRunner.class)
public class WebClientTest {

    /**
     * Returns the class name of the next started activity; it throws if nothing was started.
     */
    static String opened(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void consentScreenOpensHelpPolicyTermsAndContinues() {
        WebPrivacyActivity consent = Robolectric.buildActivity(WebPrivacyActivity.class).setup().get();
        consent.findViewById(R.id.btn_help).performClick();
        assertEquals(WebHelpActivity.class.getName(), opened(consent));
        consent.findViewById(R.id.btn_privacy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), opened(consent));
        consent.findViewById(R.id.btn_terms).performClick();
        assertEquals(TermsActivity.class.getName(), opened(consent));
        consent.findViewById(R.id.btn_continue).performClick();
        // Continue opens the web client and also finishes the consent screen.
        assertEquals(WAWebActivity.class.getName(), opened(consent));
        assertTrue(consent.isFinishing());

        WebPrivacyActivity again = Robolectric.buildActivity(WebPrivacyActivity.class).setup().get();
        again.findViewById(R.id.iv_back).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void helpAndTermsShowTheirTextAndGoBack() {
        // TermsActivity is checked as a WebHelpActivity subclass in the same loop; only the
        // expected string resource differs.
        for (Class<? extends WebHelpActivity> screen : java.util.List.of(WebHelpActivity.class, TermsActivity.class)) {
            WebHelpActivity activity = Robolectric.buildActivity(screen).setup().get();
            int text = screen == TermsActivity.class ? R.string.terms_text : R.string.web_help_text;
            assertEquals(activity.getString(text), ((android.widget.TextView) activity.findViewById(R.id.tv_text)).getText().toString());
            activity.findViewById(R.id.iv_back).performClick();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void webClientLoadsInDesktopModeAndTogglesHidesAndShows() {
        WAWebActivity web = Robolectric.buildActivity(WAWebActivity.class).setup().get();
        ShadowWebView page = shadowOf(web.webView);
        assertEquals(WAWebActivity.WEB_URL, page.getLastLoadedUrl());
        assertEquals(WAWebActivity.DESKTOP_USER_AGENT, web.webView.getSettings().getUserAgentString());

        // The reload count is read first, so the toggle must add exactly one reload.
        int reloads = page.getReloadInvocations();
        web.findViewById(R.id.btn_desktop).performClick();
        // The first tap clears desktopMode and swaps the user agent away from the desktop one; the
        // second tap restores it.
        assertTrue(!web.desktopMode && !WAWebActivity.DESKTOP_USER_AGENT.equals(web.webView.getSettings().getUserAgentString()));
        assertEquals(reloads + 1, page.getReloadInvocations());
        web.findViewById(R.id.btn_desktop).performClick();
        assertEquals(WAWebActivity.DESKTOP_USER_AGENT, web.webView.getSettings().getUserAgentString());

        web.findViewById(R.id.btn_hide_web).performClick();
        assertEquals(View.GONE, web.webLayout.getVisibility());
        assertEquals(View.VISIBLE, web.showWebButton.getVisibility());
        web.showWebButton.performClick();
        assertEquals(View.VISIBLE, web.webLayout.getVisibility());
        // Once the page is shown again, the show button goes back to INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, web.showWebButton.getVisibility());

        web.findViewById(R.id.iv_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void downloadAsksForStorageAndLoadsOnceGranted() {
        WAWebActivity web = Robolectric.buildActivity(WAWebActivity.class).setup().get();
        String url = "blob:https://web.whatsapp.com/1234";
        // Without permission, a download from the page's listener only requests storage, and the
        // page stays on WEB_URL.
        shadowOf(web.webView).getDownloadListener().onDownloadStart(url, "", "", "image/jpeg", 10);
        ShadowActivity.PermissionsRequest request = shadowOf(web).getLastRequestedPermission();
        // 204 is the request code that onRequestPermissionsResult is called with below.
        assertEquals(204, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertEquals(WAWebActivity.WEB_URL, shadowOf(web.webView).getLastLoadedUrl());

        shadowOf(web.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permission is granted in the shadow application before the callback is invoked
        // directly. The web view then loads UrlBuilder's URL for the stored download, and
        // pendingDownloadUrl is cleared.
        web.onRequestPermissionsResult(204, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(UrlBuilder.build(url), shadowOf(web.webView).getLastLoadedUrl());
        assertNull(web.pendingDownloadUrl);

        // the page hands the file back through the bridge
        web.saveDownload("data:text/plain;base64,aGVsbG8=");
        Host.idle();
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, saved.length);
        assertEquals(5, saved[0].length());
        assertEquals(web.getString(R.string.downloaded, saved[0].getName()), ShadowToast.getTextOfLatestToast());
    }

    MotionEvent tap(WAWebActivity web) {
        // A single ACTION_DOWN at x 100, 20 pixels above the web view's bottom edge. It is
        // dispatched twice because one tap alone shows no hint.
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 100, web.webView.getHeight() - 20, 0);
    }

    @Test
    public void twoTapsNearTheBottomShowTheKeyboardHint() {
        WAWebActivity web = Robolectric.buildActivity(WAWebActivity.class).setup().get();
        // The container starts out blocking focus to its descendants, and btn_keyboard switches it
        // to FOCUS_AFTER_DESCENDANTS so the page can take focus.
        assertEquals(ViewGroup.FOCUS_BLOCK_DESCENDANTS, web.webViewContainer.getDescendantFocusability());
        ViewGroup content = web.findViewById(android.R.id.content);
        web.webView.dispatchTouchEvent(tap(web));
        Host.idle();
        assertTrue(findSnackbar(content) == null);
        web.webView.dispatchTouchEvent(tap(web));
        Host.idle();
        assertEquals("Use the keyboard button on top to type", findSnackbar(content));

        web.findViewById(R.id.btn_keyboard).performClick();
        assertEquals(ViewGroup.FOCUS_AFTER_DESCENDANTS, web.webViewContainer.getDescendantFocusability());
    }

    /**
     * Depth-first search of the view tree for a Snackbar content layout. It returns the first
     * message found, or null when the tree has none.
     */
    static String findSnackbar(View view) {
        if (view instanceof com.google.android.material.snackbar.SnackbarContentLayout) {
            return ((com.google.android.material.snackbar.SnackbarContentLayout) view).getMessageView().getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = findSnackbar(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void logoutAsksThenClearsThePageAndStartsAgain() {
        WAWebActivity web = Robolectric.buildActivity(WAWebActivity.class).setup().get();
        // Another page is loaded first, so the final assertion can show that logout goes back to
        // WEB_URL.
        web.webView.loadUrl("https://web.whatsapp.com/chat");
        web.findViewById(R.id.btn_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The custom dialog's yes button confirms; the dialog then closes and a snackbar reports
        // the logout.
        confirm.findViewById(R.id.dialog_conform_btn_yes).performClick();
        Host.idle();
        assertTrue(!confirm.isShowing());
        assertEquals("logging out...", findSnackbar(web.findViewById(android.R.id.content)));
        assertEquals(WAWebActivity.WEB_URL, shadowOf(web.webView).getLastLoadedUrl());
    }
}
