package com.google.android.gms.ads;

/** Stand-in (see StandInAds). */
public class LoadAdError extends AdError {
    /**
     * Unlike the SDK's error, this one carries no response info.
     */
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
