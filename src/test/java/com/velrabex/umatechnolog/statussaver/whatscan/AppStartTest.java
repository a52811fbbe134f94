/*
 * Checks what the Application sets up when Robolectric creates it from the manifest: the config
 * URL, the store-user flag in both preference stores, the messaging topic, and AdManager's
 * context.
 */
package com.velrabex.umatechnolog.statussaver.whatscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.AdManager;
import app.ads.AppState;
import settings.PrefManager;

/** The Application that Robolectric starts from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationPreparesAdsStoreTopicAndConfigUrl() {
        WhatsWebiStatusApp app = (WhatsWebiStatusApp) RuntimeEnvironment.getApplication();
        // The system property holds "::"-separated parts, and part 1 is the config URL the app is
        // expected to have stored.
        String url = System.getProperty("whatscan.native.value").split("::")[1];

        assertEquals(url, AppState.configUrl);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false));
        // The flag is checked both in the default shared preferences and through PrefManager, so
        // both must be written at startup.
        assertTrue(PrefManager.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false));
        assertTrue(FirebaseMessaging.getInstance().topics.contains("iStatusVelraBex"));
        // AdManager is handed the Application itself, not an activity, as its context.
        assertSame(app, AdManager.getInstance().context);
    }
}
