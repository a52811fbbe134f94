package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.velrabex.umatechnolog.statussaver.whatscan.SplashActivity;

/**
 * Ad callback for the splash screen; the dismissal, or a failure to show, moves on to home.
 */
public class SplashAdCallback extends FullScreenContentCallback {

    public final SplashActivity.AdListener listener;

    public SplashAdCallback(SplashActivity.AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The dismissal always moves the splash on to the home screen.
        listener.activity.navigateToHome();
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        listener.activity.navigateToHome();
    }
}
