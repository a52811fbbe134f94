package app.ads;

import com.velrabex.umatechnolog.statussaver.whatscan.WhatsWebiStatusApp;

import d.g.b.b.a.l;

public class AdCallback extends l {
    public final AdManager manager;

    @Override
    public void c() {
        int appFlag = WhatsWebiStatusApp.ZERO;
        manager.interstitialAd = null;
    }
    public AdCallback(AdManager manager) {
        this.manager = manager;
    }

    /**
     * Clears the ad, starts a retrying reload, then notifies pendingListener; a null
     * pendingListener throws here.
     */
    @Override
    public void a() {
        int appFlag = WhatsWebiStatusApp.ZERO;
        manager.interstitialAd = null;
        manager.loadInterstitial(true);
        manager.pendingListener.onAdDismissed();
    }

    @Override
    public void b(d.g.b.b.a.a a1) {
        manager.interstitialAd = null;
    }
}
