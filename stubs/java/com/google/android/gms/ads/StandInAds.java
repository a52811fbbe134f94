package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Mobile Ads SDK, which the registry does not serve at the version the app
 * calls: ads are not rebuilt here. A load for an empty ad unit id is refused, as the service does;
 * any other load gives a blank ad. Every answer comes later on the main thread, as the SDK's do.
 * What the service was asked is kept: the ad unit id of every load and every full-screen ad shown.
 */
public final class StandInAds {
    public static final List<String> requests = new ArrayList<>();
    public static final List<Object> shown = new ArrayList<>();

    private StandInAds() {
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The error for a load of this ad unit id, or null when the load goes ahead. */
    private static LoadAdError refusal(String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid request: ad unit id is empty");
        }
        return null;
    }

    /** Hands a load's outcome to the main thread: refused for an empty id, else loaded. */
    public static void load(String adUnitId, Callback callback) {
        requests.add(adUnitId);
        LoadAdError error = refusal(adUnitId);
        post(() -> {
            if (error != null) {
                callback.failed(error);
            } else {
                callback.loaded();
            }
        });
    }

    /** A full-screen ad reports that it showed, then that it was dismissed. */
    private static void show(Object ad, FullScreenContentCallback callback) {
        shown.add(ad);
        post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    public interface Callback {
        void loaded();

        void failed(LoadAdError error);
    }

    /** What the interstitial and the app-open ad share: their unit id, callback and showing. */
    public abstract static class FullScreenAd {
        public final String adUnitId;
        public FullScreenContentCallback callback;
        public Activity shownIn;

        protected FullScreenAd(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        public void show(Activity activity) {
            shownIn = activity;
            StandInAds.show(this, callback);
        }
    }
}
