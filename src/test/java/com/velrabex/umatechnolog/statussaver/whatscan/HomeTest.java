/*
 * Covers HomeActivity's shortcut buttons, the dialog driven by the stored version, and the in-app
 * update flow. The helpers build a fully set-up Home and read the class of the next started
 * activity. Shortcuts open their screens at once when no interstitial is loaded; Direct Chat opens
 * only after a loaded ad is dismissed. The update tests replace Home's update manager with Play
 * Core's FakeAppUpdateManager and feed its update info to the result listener directly.
 */
package com.velrabex.umatechnolog.statussaver.whatscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.AppUpdateType;
import com.velrabex.umatechnolog.statussaver.whatscan.statussaver.RecentStatusActivity;
import com.velrabex.umatechnolog.statussaver.whatscan.stylishtext.activities.StylishMainActivity;
import com.velrabex.umatechnolog.statussaver.whatscan.velrabex.WebPrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdManager;
import app.listeners.InAppUpdateResultListener;
import app.listeners.InAppUpdateStateListener;

/** Home's shortcuts and its update checks. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call yields the next one
     * started.
     */
    static String opened(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void shortcutsOpenTheirScreensAndBackLeaves() {
        // Pending work from startup is drained first, so no interstitial load is in progress when
        // the shortcuts are pressed.
        Host.idle();
        HomeActivity home = home();
        // no interstitial loaded: the web client opens at once
        home.findViewById(R.id.rl_velrabex).performClick();
        assertEquals(WebPrivacyActivity.class.getName(), opened(home));
        home.findViewById(R.id.rl_status).performClick();
        assertEquals(RecentStatusActivity.class.getName(), opened(home));
        home.findViewById(R.id.rv_text).performClick();
        assertEquals(StylishMainActivity.class.getName(), opened(home));
        home.findViewById(R.id.iv_setting).performClick();
        assertEquals(SettingActivity.class.getName(), opened(home));
        home.findViewById(R.id.rl_rate).performClick();
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());

        // with an interstitial loaded: direct chat opens once the ad is dismissed
        Host.config("ADMOB_interstitial", "interstitial-unit");
        // The argument is passed as true; after idle() the interstitial is loaded, which changes
        // how Direct Chat opens.
        AdManager.getInstance().loadInterstitial(true);
        Host.idle();
        home.findViewById(R.id.rl_direct).performClick();
        // The ad is being shown, so Direct Chat has not started yet; it starts after the looper
        // delivers the dismissal.
        assertNull(shadowOf(home).getNextStartedActivity());
        Host.idle();
        assertEquals(DirectChatActivity.class.getName(), opened(home));

        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void newerStoredVersionShowsTheUpdateDialog() {
        // versions compare part by part: the installed 1.10 is newer than 1.9
        Application app = RuntimeEnvironment.getApplication();
        // Versions compare by numeric part, not as text: 1.10 has minor part 10, above 9, so
        // stored 1.9 is older and no dialog appears.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.10";
        Host.config("APP_version", "1.9");
        home();
        assertNull(ShadowDialog.getLatestDialog());

        // 99.0 beats 1.10 on the first part, so the update dialog opens and its Yes button uses
        // the stored link as the package id.
        Host.config("APP_version", "99.0");
        Host.config("APP_link", "com.example.newer");
        HomeActivity home = home();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Update App", ((TextView) dialog.findViewById(R.id.dialog_conform_txt_header)).getText().toString());
        dialog.findViewById(R.id.dialog_conform_btn_yes).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.newer", store.getDataString());
        // Both Yes and No finish Home; only Yes also starts the store page.
        assertTrue(home.isFinishing());

        HomeActivity again = home();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_conform_btn_no).performClick();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(again.isFinishing());
    }

    @Test
    public void inAppUpdatePrefersFlexibleFallsBackToImmediateAndReportsACancel() {
        HomeActivity home = home();
        // No version is stored in this test, so any dialog here would come from the version check;
        // none may be showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        List<Integer> states = new ArrayList<>();
        FakeAppUpdateManager store = new FakeAppUpdateManager(home);
        store.setUpdateAvailable(2);
        // The manager and its install-state listener are replaced after Home is built, so the flow
        // below runs against the fake store and records each state.
        home.inAppUpdateManager.appUpdateManager = store;
        home.inAppUpdateManager.installStateListener = new InAppUpdateStateListener(home.inAppUpdateManager) {
            @Override
            public void onStateUpdate(InstallState state) {
                states.add(state.installStatus());
                super.onStateUpdate(state);
            }
        };
        store.getAppUpdateInfo().addOnSuccessListener(new InAppUpdateResultListener(home.inAppUpdateManager, home));
        Host.idle();
        // Flexible updates are allowed, so the flexible flow is chosen and shows its confirmation
        // dialog.
        assertTrue(store.isConfirmationDialogVisible());
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();
        int seen = states.size();
        // 11 is Play Core's InstallStatus.DOWNLOADED, the last state recorded once the download
        // completes.
        assertEquals(11, (int) states.get(seen - 1));
        store.completeUpdate();
        store.installCompletes();
        // Completing and installing add no states, so the listener receives nothing after the
        // download completes.
        assertEquals(seen, states.size());

        FakeAppUpdateManager immediateOnly = new FakeAppUpdateManager(home);
        // Only IMMEDIATE is allowed here, so the listener falls back to the immediate flow.
        immediateOnly.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        home.inAppUpdateManager.appUpdateManager = immediateOnly;
        immediateOnly.getAppUpdateInfo().addOnSuccessListener(new InAppUpdateResultListener(home.inAppUpdateManager, home));
        Host.idle();
        assertTrue(immediateOnly.isImmediateFlowVisible());

        // A RESULT_CANCELED for request code 530 makes Home show the cancel toast.
        home.onActivityResult(530, Activity.RESULT_CANCELED, null);
        assertEquals("Update canceled", ShadowToast.getTextOfLatestToast());
    }
}
