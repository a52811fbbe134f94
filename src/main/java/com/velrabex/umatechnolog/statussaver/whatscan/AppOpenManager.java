/*
 * Keeps one app-open ad cached and shows it when the whole app comes to the foreground. The
 * constructor registers this object for per-activity callbacks, which track currentActivity and
 * refresh adConfig. It also registers for process lifecycle events, whose ON_START handler decides
 * between showing the cached ad and requesting a new one. A cached ad counts as fresh for four
 * hours after loadTime, and loadAd's callback fills appOpenAd and loadTime.
 */
package com.velrabex.umatechnolog.statussaver.whatscan;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import settings.PrefManager;
import app.listeners.AppOpenAdCallback;
import app.ads.AppState;
import app.ads.PrefsStore;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks{

    /**
     * Static, so the flag is shared by every instance; onStart shows nothing while it is true.
     */
    public static boolean isShowingAd = false;
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    public PrefsStore adConfig;

    public final WhatsWebiStatusApp application;
    public long loadTime = 0;

    public AppOpenManager(WhatsWebiStatusApp whatsWebiStatusApp) {
        this.application = whatsWebiStatusApp;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd(){
        if (isAdAvailable())
        {
            AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback()
            {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError)
                {
                }

                @Override
                public void onAdLoaded(AppOpenAd ad)
                {
                    appOpenAd = ad;
                    loadTime = new Date().getTime();
                }
            };
            AdRequest request;
            // With SHOW_NON_PERSONALIZE_ADS set, the request carries an AdMob network extra npa=1;
            // otherwise it is a plain request.
            if (PrefManager.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false)) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                AdRequest.Builder builder = new AdRequest.Builder();
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                request = builder.build();
            } else {
                AdRequest.Builder builder = new AdRequest.Builder();
                request = builder.build();
            }
            // The unit id is read through adConfig, which onActivityCreated sets from the most
            // recently created activity.
            String adId = adConfig.preferences.getString("ADMOB_appopen", "");
            AppOpenAd.load(application, adId,
                    request, 1, loadCallback);
        }
    }

    // True when no ad is cached or the cached one is older than four hours
    public boolean isAdAvailable()
    {
        // Example: for an ad loaded one hour ago, 3,600,000 < 14,400,000, so this is false and
        // onStart may show it. At five hours it is true, and loadAd replaces the ad.
        return appOpenAd == null || !(new Date().getTime() - loadTime < 4 * 3600000L);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart()
    {
        if(!PrefManager.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (PrefManager.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
                // Shows only a fresh cached ad. If app-open ads are not currently allowed, the
                // cached ad is dropped so the loadAd below fetches a new one.
                if (!isShowingAd && !isAdAvailable()) {
                    AppOpenAdCallback fullScreenContentCallback = new AppOpenAdCallback(this);

                    if (AppState.appOpenAdAllowed) {
                        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                        appOpenAd.show(currentActivity);
                        // Returning skips loadAd while the ad is on screen.
                        return;
                    } else {
                        appOpenAd = null;
                        isShowingAd = false;
                    }
                }
            }
        }
        loadAd();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        adConfig = new PrefsStore(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity,
                                            Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared whenever any activity is destroyed, so it stays null until the next activity
        // starts or resumes.
        currentActivity = null;
    }
}
