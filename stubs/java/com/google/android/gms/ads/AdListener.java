package com.google.android.gms.ads;

/** Stand-in (see StandInAds). */
public abstract class AdListener {
    /**
     * The SDK's listener also has click, impression, open and close events.
     */
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
