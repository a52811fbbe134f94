package com.google.android.gms.ads;

/** Stand-in (see StandInAds). */
public abstract class FullScreenContentCallback {
    /**
     * The SDK's callback also has click and impression events.
     */
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
