/*
 * Checks that AdManager shows a cached app-open ad when the process returns to the foreground. The
 * process lifecycle provider has to be started first, or no foreground change is ever reported.
 * The first start only loads an ad; the stop and restart show it over the resumed activity, and
 * closing it requests the next one.
 */
package com.velrabex.umatechnolog.statussaver.whatscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.StandInAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app-open ad on the process's return to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    @Test
    public void cachedAdShowsOnStartOverTheCurrentActivityAndReloadsAfterClosing() {
        // Without this, ProcessLifecycleOwner is never created and the process start and stop the
        // ad manager watches never fire.
        Host.startProcessLifecycle();
        Host.config("ADMOB_appopen", "appopen-unit");
        ActivityController<PrivacyPolicyActivity> screen = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup();
        Host.idle();
        // the first start finds no ad cached: one is loaded
        assertEquals(1, StandInAds.requests.size());
        assertTrue(StandInAds.shown.isEmpty());

        // ProcessLifecycleOwner reports the process stop only after a short delay, so the clock
        // runs one second before the activity starts again.
        screen.pause().stop();
        Host.idleFor(1000);
        screen.start().resume();
        AppOpenAd shown = (AppOpenAd) StandInAds.shown.get(0);
        assertSame(screen.get(), shown.shownIn);
        Host.idle();
        // closed: a new one is requested
        assertEquals(2, StandInAds.requests.size());
        assertEquals("appopen-unit", StandInAds.requests.get(1));
        screen.pause().stop().destroy();
        Host.idleFor(1000);
    }
}
