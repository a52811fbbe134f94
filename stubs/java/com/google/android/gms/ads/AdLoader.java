package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Stand-in (see StandInAds): loads one blank native ad. */
public class AdLoader {
    public final String adUnitId;
    public final NativeAd.OnNativeAdLoadedListener nativeListener;
    public final AdListener adListener;
    public final NativeAdOptions options;

    AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
        options = builder.options;
    }

    /**
     * The request and the native ad options are ignored here, and each load that is not refused
     * gives a NativeAd with no assets, where the SDK fetches an ad shaped by them.
     */
    public void loadAd(AdRequest request) {
        StandInAds.load(adUnitId, new StandInAds.Callback() {
            @Override
            public void loaded() {
                nativeListener.onNativeAdLoaded(new NativeAd());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void failed(LoadAdError error) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
            }
        });
    }

    public static class Builder {
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;
        NativeAdOptions options;

        public Builder(Context context, String adUnitId) {
            if (context == null) {
                throw new NullPointerException("context cannot be null");
            }
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.options = options;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
