package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/** Stand-in (see com.google.android.gms.ads.StandInAds): a blank native ad, with no assets. */
public class NativeAd {
    public boolean destroyed;

    /**
     * Every asset getter here returns null, where the SDK returns the loaded ad's assets.
     */
    public String getHeadline() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public void destroy() {
        destroyed = true;
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
