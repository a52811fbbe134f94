/*
 * Runs the splash screen offline and online. Offline, a dialog appears, either button closes the
 * app, and no screen or ad request follows however long the clock runs. Online, the remote config
 * is fetched on a background thread and its "::"-separated fields are stored under fixed keys. The
 * interstitial and app-open ads are then requested, the app-open ad is shown, and Home starts
 * after the timer. A short config line and a failed app-open show are then driven directly through
 * their callback classes.
 */
package com.velrabex.umatechnolog.statussaver.whatscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.StandInAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import app.ads.PrefsStore;
import app.listeners.SplashAdCallback;
import app.listeners.SplashConfigRunnable;

/** The splash screen, offline and online. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void offlineShowsTheNoInternetDialogWhoseButtonsCloseTheApp() {
        StandInAds.requests.clear();
        // The offline run is repeated once for each dialog button, since both must close the app.
        for (int button : new int[]{R.id.dialog_conform_btn_yes, R.id.dialog_conform_btn_no}) {
            ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            // An inactive default network with no network info counts as offline for the splash
            // check.
            shadowOf(connectivity).setDefaultNetworkActive(false);
            shadowOf(connectivity).setActiveNetworkInfo(null);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(button).performClick();
            assertTrue(!dialog.isShowing() && splash.isFinishing());
            // the screen that the user closed moves on to nothing, however long the clock runs
            Host.idleFor(10000);
            assertEquals(null, shadowOf(splash).getNextStartedActivity());
            assertTrue(StandInAds.requests.isEmpty());
        }
    }

    @Test
    public void onlineStoresTheRemoteConfigShowsTheAppOpenAdThenOpensHome() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PrefsStore store = new PrefsStore(splash);
        // the fetch runs on its own thread and hands the lines back to this one
        for (int i = 0; i < 500 && store.getString("APP_link", null) == null; i++) {
            Thread.sleep(10);
            Host.idle();
        }
        String url = System.getProperty("whatscan.native.value").split("::")[1];
        // The first line of the config file holds the fields, in the same order as the keys below.
        String[] fields = Files.readAllLines(Paths.get(new java.net.URI(url))).get(0).split("::");
        String[] keys = {"ADMOB_banner", "ADMOB_interstitial", "ADMOB_native", "ADMOB_appopen", "ADMOB_rectangle_banner", "APP_version", "APP_link"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(fields[i], store.getString(keys[i], null));
        }

        // After 5 s the interstitial (field 1) and app-open (field 3) ads have been requested and
        // one ad shown, but Home has not started yet.
        Host.idleFor(5000);
        assertTrue(StandInAds.requests.contains(fields[1]));
        assertTrue(StandInAds.requests.contains(fields[3]));
        assertEquals(1, StandInAds.shown.size());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        Host.idleFor(2000);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // a config line of an older, shorter form leaves the stored values as they were
        new SplashConfigRunnable(splash, List.of("banner::interstitial")).run();
        assertEquals(fields[0], store.getString("ADMOB_banner", null));

        // an app-open ad that fails to show moves on to Home as well
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The failure callback moves the splash on just as a normal close would, and Home starts
        // two seconds later.
        new SplashAdCallback(again.new AdListener()).onAdFailedToShowFullScreenContent(new AdError(0, "Internal error"));
        Host.idleFor(2000);
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
