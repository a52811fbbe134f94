/*
 * Drives AdManager, the app-wide ad singleton, through MyStatusActivity and HomeActivity and
 * checks what reaches the listener and which ad unit ids are requested. Host.config writes an ad
 * id into the store AdManager reads, and Host.idle runs the main looper so queued loads and
 * callbacks complete. The interstitial test depends on call order: each outcome index and request
 * count follows from the calls before it. The banner test builds each activity only after its ad
 * id is stored, so the layout finds an id when it asks for an ad.
 */
package com.velrabex.umatechnolog.statussaver.whatscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.StandInAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.velrabex.umatechnolog.statussaver.whatscan.statussaver.MyStatusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdManager;

/** AdManager's interstitial, banner and native ad flows. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Each outcome is appended in arrival order; JUnit creates a fresh test instance per method,
     * so the indices checked below always start at 0 within a test.
     */
    final List<String> outcomes = new ArrayList<>();
    final AdManager.AdFlowListener listener = new AdManager.AdFlowListener() {
        @Override
        public void onAdDismissed() {
            outcomes.add("dismissed");
        }

        @Override
        public void onAdFailed() {
            outcomes.add("failed");
        }
    };

    @Test
    public void interstitialRetriesOnceShowsPastTheWindowAndHandsOnAfterDismissal() {
        AdManager ads = AdManager.getInstance();
        MyStatusActivity activity = Robolectric.buildActivity(MyStatusActivity.class).setup().get();
        Host.idle();
        // Building the activity may already have requested ads, so the list is cleared to leave
        // only the loads this test causes.
        StandInAds.requests.clear();

        // an empty ad id: showing ends in onAdFailed while a load with one retry goes out
        ads.showInterstitial(listener, activity);
        assertEquals(List.of("failed"), outcomes);
        // asked again while that load is under way: answered at once, and no second load
        ads.showInterstitial(listener, activity);
        // The request list checked below holds exactly two entries, so this call started no load
        // of its own while the retrying one was pending.
        assertEquals(List.of("failed", "failed"), outcomes);
        Host.config("ADMOB_interstitial", "interstitial-unit");
        Host.idle();
        // The first request went out with the empty id; the retry read the id again after
        // Host.config stored it, giving "interstitial-unit".
        assertEquals(List.of("", "interstitial-unit"), StandInAds.requests);
        InterstitialAd loaded = ads.interstitialAd;
        assertNotNull(loaded);

        // With an ad loaded and no earlier show, this call shows it in the given activity and
        // reports only once the ad is dismissed.
        ads.showInterstitial(listener, activity);
        assertSame(activity, loaded.shownIn);
        Host.idle();
        assertEquals(List.of("failed", "failed", "dismissed"), outcomes);
        assertNotNull(ads.interstitialAd);
        // Dismissal triggers a fresh load, so a different ad object is ready right after the first
        // one closes.
        assertTrue(ads.interstitialAd != loaded);

        // within 30 s of that show nothing is shown, though an ad is ready
        ads.showInterstitial(listener, activity);
        assertEquals("failed", outcomes.get(3));
        // The 30-second window does not hold this variant back: the ready ad is used and its
        // dismissal arrives as outcome 4.
        ads.showInterstitialIfReady(listener, activity);
        Host.idle();
        assertEquals("dismissed", outcomes.get(4));

        // the SDK reports that the ad it was showing failed: the flow goes on, and a new ad loads
        StandInAds.requests.clear();
        // The SDK failure below is passed to pendingListener, so it is set directly here instead
        // of through a show call.
        ads.pendingListener = listener;
        ads.interstitialAd.callback.onAdFailedToShowFullScreenContent(new AdError(0, "Internal error"));
        assertEquals("failed", outcomes.get(5));
        // The failed ad is dropped at once; the replacement load runs on the looper and shows up
        // in the requests after idle().
        assertNull(ads.interstitialAd);
        Host.idle();
        assertTrue(StandInAds.requests.contains("interstitial-unit"));
    }

    @Test
    public void bannerReplacesItsShimmerAndANativeAdFillsThePlaceholder() {
        Host.idle();
        // Ads must be enabled app-wide, or neither the banner nor the native ad would be
        // requested.
        assertTrue(WhatsWebiStatusApp.areAdsEnabled());
        Host.config("ADMOB_banner", "banner-unit");
        MyStatusActivity withBanner = Robolectric.buildActivity(MyStatusActivity.class).setup().get();
        ViewGroup banner = withBanner.findViewById(R.id.banner_container);
        Host.idle();
        // Once the banner loads, an AdView fills the container and the shimmer placeholder is
        // hidden.
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.GONE, withBanner.findViewById(R.id.shimmer_container).getVisibility());

        Host.config("ADMOB_native", "native-unit");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.idle();
        ViewGroup placeholder = home.findViewById(R.id.ad_placeholder);
        NativeAdView adView = (NativeAdView) placeholder.getChildAt(0);
        // The view is bound to the same native ad object AdManager holds.
        assertSame(AdManager.getInstance().nativeAd, adView.nativeAd);
        assertEquals(View.GONE, adView.getCallToActionView().getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.shimmer_container).getVisibility());
    }
}
