package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.StandInAds;

/** Stand-in (see com.google.android.gms.ads.StandInAds): a blank interstitial. */
public class InterstitialAd {
    public final String adUnitId;
    public FullScreenContentCallback callback;
    public Activity shownIn;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        StandInAds.load(adUnitId, new StandInAds.Callback() {
            @Override
            public void loaded() {
                loadCallback.onAdLoaded(new InterstitialAd(adUnitId));
            }

            @Override
            public void failed(LoadAdError error) {
                loadCallback.onAdFailedToLoad(error);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        shownIn = activity;
        StandInAds.show(this, callback);
    }
}
