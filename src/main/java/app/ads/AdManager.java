/*
 * Loads and shows AdMob banner, native and interstitial ads through a shared instance from
 * getInstance. Banners are sized from the screen by getAdSize, and native ads are cached in
 * nativeAd and inflated into the activity's ad_placeholder. Interstitials use the ad unit id from
 * prefs, with a 30 second gap between shows. AdCallback clears and reloads each shown interstitial
 * and reports back through pendingListener. The context and prefs fields must be assigned before
 * any interstitial load.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.velrabex.umatechnolog.statussaver.whatscan.R;

import java.util.Objects;

public class AdManager {

    /**
     * Cached native ad; once set, loadNativeAd renders it again instead of requesting a new one.
     */
    public NativeAd nativeAd;
    public boolean adsEnabled;
    /**
     * Supplies the interstitial ad unit id under the key ADMOB_interstitial; must be assigned
     * before loadInterstitial.
     */
    public PrefsStore prefs;
    /**
     * True from the moment showInterstitial starts a load until a load callback fires; stops
     * showInterstitial from starting a second one.
     */
    public boolean interstitialLoading = false;
    /**
     * Set true when an interstitial loads and false when a load fails; showInterstitial uses it to
     * choose between showing and loading.
     */
    public boolean interstitialShown = false;
    /**
     * Milliseconds of the last show through showInterstitial, shared by every AdManager; starting
     * at 0 lets the first call pass the 30 second gap.
     */
    public static long lastShownTime = 0;

    /**
     * Ready interstitial, or null while none is loaded; AdCallback clears it as soon as the ad is
     * shown.
     */
    public InterstitialAd interstitialAd;
    public Context context;
    /**
     * Assigned just before an interstitial is shown; AdCallback calls onAdDismissed, or onAdFailed
     * when the ad fails to show, on it, so it must be set before any show.
     */
    public AdFlowListener pendingListener;

    @SuppressLint("StaticFieldLeak")
    public static AdManager instance;

    /**
     * Width is the screen width in dp; height follows a standard banner shape for that width,
     * clamped between 50 and a cap. For example 1080 px at density 2.75 gives width 392; 392 is
     * within 432, so height is round(392 / 320 * 50) = 61, which stays 61 after a cap of 90 and
     * the floor of 50.
     */
    public final AdSize getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.BANNER;
        Context context = activity.getApplicationContext();
        if (context == null) {
            context = activity;
        }
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics;
        Configuration configuration;
        int maxAdHeight;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && (configuration = resources.getConfiguration()) != null) {
            int orientation = configuration.orientation;
            maxAdHeight = Math.round((orientation == orientation ? displayMetrics.heightPixels : displayMetrics.widthPixels)
                    / displayMetrics.density);
        } else {
            // -1 marks missing resources, metrics or configuration; the fixed INVALID size is used
            // instead of a computed one.
            maxAdHeight = -1;
        }
        if (maxAdHeight == -1) {
            adSize = AdSize.INVALID;
        } else {
            int adHeight;
            // Cap is 15% of the measured dimension in dp, at most 90; 851 dp gives round(127.65) =
            // 128, reduced to 90.
            maxAdHeight = Math.min(90, Math.round(maxAdHeight * 0.15f));
            // Width bands: up to 432 dp scales 320x50, 433 to 526 fixes 68, 527 to 632 scales
            // 468x60, 633 to 655 fixes 81, and wider scales 728x90.
            if (adWidth <= 655) {
                if (adWidth <= 632) {
                    if (adWidth <= 526) {
                        if (adWidth <= 432) {
                            adHeight = Math.round(adWidth / 320.0f * 50);
                        } else {
                            adHeight = 68;
                        }
                    } else {
                        adHeight = Math.round(adWidth / 468.0f * 60);
                    }
                } else {
                    adHeight = 81;
                }
            } else {
                adHeight = Math.round(adWidth / 728.0f * 90);
            }
            int adHeight2 = adHeight;
            // Clamp to the cap, then raise to at least 50; the floor wins when the cap is below
            // 50, so 50 is the smallest height.
            adHeight2 = Math.max(Math.min(adHeight2, maxAdHeight), 50);
            adSize = new AdSize(adWidth, adHeight2);
        }
        return adSize;
    }

    /**
     * Shows a shimmer, adds a new AdView with the given unit id to banner_container and requests
     * an ad; on load the shimmer is hidden and the container shown, on failure both are hidden.
     * shimmer_container must exist, as it is used outside the try; a missing banner_container
     * fails inside the try and is only logged.
     */
    public void showBannerAd(Activity activity, View adContainer,String bannerId) {
        ShimmerFrameLayout shimmerFrameLayout = activity.findViewById(R.id.shimmer_container);
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        LinearLayout bannerContainer = activity.findViewById(R.id.banner_container);
        try {
            // Create a new adView.
            AdView adView = new AdView(activity);
            adView.setAdUnitId(bannerId);
            bannerContainer.addView(adView);
            // Request a banner ad sized to the screen width.
            adView.setAdSize(getAdSize(activity));

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

            AdRequest adRequest = adRequestBuilder.build();
            // Start loading the ad.
            adView.loadAd(adRequest);
            adView.setAdListener(
                    new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            Objects.requireNonNull(adView.getResponseInfo());
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            bannerContainer.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            bannerContainer.setVisibility(View.GONE);
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            View lyBanner = null;
                            if (lyBanner != null) {
                                lyBanner.setVisibility(View.GONE);
                            }
                        }
                    });
        } catch (Exception e) {
            // Any exception while building or loading the AdView is printed, and the shimmer keeps
            // running.
            e.printStackTrace();
        }
    }



    /**
     * onAdFailed is called synchronously when no ad is shown; onAdDismissed, or onAdFailed for an
     * ad that fails to show, comes later, through pendingListener, from AdCallback.
     */
    public interface AdFlowListener {
        void onAdDismissed();

        void onAdFailed();
    }


    /**
     * Requests an interstitial for the unit id stored under ADMOB_interstitial, or an empty id
     * when none is stored. With isRetry true a failed load starts one more attempt with isRetry
     * false, so one call makes at most two requests. interstitialLoading is cleared by both
     * outcomes but set only by showInterstitial.
     */
    public void loadInterstitial(boolean isRetry) {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        InterstitialAd.load(context, prefs.preferences.getString("ADMOB_interstitial", ""), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failure leaves no ad and lets showInterstitial start a fresh load on its next
                // call.
                interstitialAd = null;
                interstitialLoading = false;
                interstitialShown = false;
                if (isRetry) {
                    loadInterstitial(false);
                }
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialShown = true;
                interstitialLoading = false;
                interstitialAd = ad;
                // Each loaded ad gets its own AdCallback, which clears this field on show and
                // reloads on dismiss or failure.
                interstitialAd.setFullScreenContentCallback(new AdCallback(AdManager.this));
            }
        });
    }

    /**
     * Shows the shimmer, then fills ad_placeholder with a NativeAdView inflated from layoutId.
     * With no cached ad it requests one through AdLoader and renders it in the load callback; with
     * a cached ad it renders that one at once without a request. layoutId must inflate to a
     * NativeAdView.
     */
    public void loadNativeAd(Activity activity, String adId, View adContainer, View nativeAdContainer, final int layoutId) {
        ShimmerFrameLayout shimmerFrameLayout = activity.findViewById(R.id.shimmer_container);
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        if (nativeAd == null) {
            VideoOptions.Builder pref = new VideoOptions.Builder();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(pref.build()).build();
            AdLoader.Builder loaderBuilder = new AdLoader.Builder(activity, adId);
            loaderBuilder.forNativeAd(
                                new NativeAd.OnNativeAdLoadedListener() {
                                    @Override
                                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                                        // The old ad gets destroy() before the field is replaced, so the
                                        // manager holds one ad at a time.
                                        NativeAd previousAd = AdManager.this.nativeAd;
                                        if (previousAd != null) {
                                            previousAd.destroy();
                                        }
                                        AdManager.this.nativeAd = unifiedNativeAd;
                                        View lyNative = null;
                                        if (lyNative != null) {
                                            lyNative.setVisibility(View.VISIBLE);
                                        }
                                        View lyBanner = null;
                                        if (lyBanner != null) {
                                            lyBanner.setVisibility(View.GONE);
                                        }
                                        shimmerFrameLayout.stopShimmer();
                                        shimmerFrameLayout.setVisibility(View.GONE);
                                        FrameLayout adPlaceholder = null;
                                        View placeholderRoot = null;
                                        if (placeholderRoot != null)
                                            adPlaceholder = placeholderRoot.findViewById(R.id.ad_placeholder);
                                        else
                                            adPlaceholder = activity.findViewById(R.id.ad_placeholder);
                                        // A missing ad_placeholder skips rendering, but the ad is
                                        // still cached for a later call.
                                        if (adPlaceholder != null) {
                                            adPlaceholder.setVisibility(View.VISIBLE);
                                            NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater()
                                                    .inflate(layoutId, null);
                                            populateNativeAdView(unifiedNativeAd, nativeAdView);
                                            adPlaceholder.removeAllViews();
                                            adPlaceholder.addView(nativeAdView);
                                        }
                                    }
                                });
                    // On failure only the shimmer is stopped and hidden; the placeholder is left
                    // as it was.
                    AdListener adListener = new AdListener() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError errorCode) {
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            View lyNative = null;

                            if (lyNative != null) {
                                lyNative.setVisibility(View.GONE);
                            }
                            View lyBanner = null;
                            if (lyBanner != null) {
                                lyBanner.setVisibility(View.VISIBLE);
                            }
                        }
                    };
                    loaderBuilder.withAdListener(adListener);
                    loaderBuilder.withNativeAdOptions(adOptions);

                    AdLoader adLoader = loaderBuilder.build();

                    adLoader.loadAd(new AdRequest.Builder().build());
                } else {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    FrameLayout adPlaceholder = activity.findViewById(R.id.ad_placeholder);
                    if (adPlaceholder != null) {

                        adPlaceholder.setVisibility(View.VISIBLE);
                        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater()
                                .inflate(layoutId, null);

                        populateNativeAdView(nativeAd, nativeAdView);
                        adPlaceholder.removeAllViews();
                        adPlaceholder.addView(nativeAdView);

                    }
                }
            }

            /**
             * Registers the layout's asset views with the NativeAdView and fills them from the ad.
             * ad_headline, ad_body, ad_call_to_action and ad_app_icon must exist, as
             * requireNonNull throws otherwise; the first three must be TextViews and the icon an
             * AppCompatImageView. A missing body is made INVISIBLE, keeping its space, while a
             * missing call to action or icon is GONE.
             */
            public void populateNativeAdView(final NativeAd nativeAd, final NativeAdView adView) {

                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));

                ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());

                if (nativeAd.getBody() == null) {
                    Objects.requireNonNull(adView.getBodyView()).setVisibility(View.INVISIBLE);
                } else {
                    Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                }

                if (nativeAd.getCallToAction() == null) {
                    Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.GONE);
                } else {
                    Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
                    ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                }

                if (nativeAd.getIcon() == null) {
                    Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
                } else {
                    ((AppCompatImageView) Objects.requireNonNull(adView.getIconView()))
                            .setImageDrawable(
                                    nativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                // Called last, after every asset view is registered and filled, so the ad is bound
                // to a complete view.
                adView.setNativeAd(nativeAd);
            }

        /**
         * Creates the shared manager on first call; context and prefs are left unset and must be
         * assigned by the caller.
         */
        public static AdManager getInstance () {
            if (instance == null) {
                instance = new AdManager();
            }
            return instance;
        }

    /**
     * Also false while an ad is on screen, since AdCallback clears the field when it is shown.
     */
    public boolean isInterstitialLoaded() {
        return interstitialAd != null;
    }

    /**
     * Either shows the loaded interstitial or calls onAdFailed at once, never both. Within 30
     * seconds of the last show it only fails. Past that, if interstitialShown is true it shows a
     * loaded ad and records the time, or fails when none is loaded; if false it starts a load
     * unless one is running, and fails either way. With lastShownTime 100000, a call at 120000
     * fails since 130000 is not below 120000.
     */
    public void showInterstitial(
            AdFlowListener listener,
            Activity activity
    ) {
        if (lastShownTime + 30000 <
                System.currentTimeMillis()) {
            // After the outer check this first comparison cannot hold, so interstitialShown alone
            // picks the branch.
            if (lastShownTime + 30000 >
                    System.currentTimeMillis() || interstitialShown) {
                if (isInterstitialLoaded()) {
                    pendingListener = listener;
                    interstitialAd.show(activity);
                    lastShownTime = System.currentTimeMillis();
                    return;
                }
            } else {
                // While a load is in flight no second one starts; the listener gets onAdFailed.
                if (interstitialLoading) {
                    listener.onAdFailed();
                    return;
                }
                interstitialLoading = true;
                // The load runs in the background and control falls through, so the caller gets
                // onAdFailed now and the ad can only be shown on a later call.
                loadInterstitial(true);
            }
        }
        listener.onAdFailed();
    }

    /**
     * Shows a loaded interstitial with no 30 second gap and without updating lastShownTime, so it
     * does not delay the next showInterstitial; with no ad it fails at once and starts no load.
     */
    public void showInterstitialIfReady(
            AdFlowListener listener,
            Activity activity
    ) {
        if (isInterstitialLoaded()) {
            pendingListener = listener;
            interstitialAd.show(activity);
        } else {
            listener.onAdFailed();
        }
    }


}
