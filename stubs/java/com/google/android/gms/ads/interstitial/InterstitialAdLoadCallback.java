package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in (see com.google.android.gms.ads.StandInAds). */
public abstract class InterstitialAdLoadCallback {
    /**
     * The SDK's class extends AdLoadCallback; this one stands alone.
     */
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
