package app.listeners;

import com.velrabex.umatechnolog.statussaver.whatscan.AppOpenManager;

import app.ads.AppState;

/**
 * Callback for the app open ad that keeps AppOpenManager's shared state in step.
 */
public class AppOpenAdCallback extends d.g.b.b.a.l {

    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void a() {
        // The old ad is dropped before loadAd, so the next show uses a freshly loaded one.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
        AppState.shouldShowRate = true;
    }

    @Override
    public void c() {
        // c() marks an ad as showing until a() clears the flag.
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void b(d.g.b.b.a.a adError) {
    }
}
