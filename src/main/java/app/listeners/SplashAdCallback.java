package app.listeners;

import com.velrabex.umatechnolog.statussaver.whatscan.SplashActivity;

/**
 * Ad callback for the splash screen; only a() does anything.
 */
public class SplashAdCallback extends d.g.b.b.a.l {

    public final SplashActivity.AdListener listener;

    public SplashAdCallback(SplashActivity.AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void a() {
        // a() always moves the splash on to the home screen.
        listener.activity.navigateToHome();
    }

    @Override
    public void c() {
    }

    @Override
    public void b(d.g.b.b.a.a adError) {
    }
}
