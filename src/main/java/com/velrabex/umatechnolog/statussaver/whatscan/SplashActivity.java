/*
 * Launch screen that checks connectivity, then after five seconds either shows an app-open ad or
 * moves to HomeActivity. With a usable network it starts SplashFetchRunnable on a background
 * thread; without one it shows a non-cancellable dialog whose buttons go to listener objects. The
 * delayed step requests an interstitial once. When GOOGLE_PLAY_STORE_USER_ONLY is set it then
 * loads an app-open ad, whose failure leads to navigateToHome. Otherwise it calls navigateToHome
 * directly, which waits delaySeconds more.
 */
package com.velrabex.umatechnolog.statussaver.whatscan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import settings.PrefManager;
import app.listeners.SplashAdCallback;
import app.listeners.SplashFetchRunnable;
import app.listeners.SplashExitDialogListener;
import app.listeners.SplashExitClickListener;

import app.ads.AdManager;
import app.ads.AppState;
import app.ads.PrefsStore;

import java.util.Objects;

public class SplashActivity extends AppCompatActivity {

    public PrefsStore adConfig;

    /**
     * Extra wait, in seconds, before navigateToHome opens the home screen; added to the 5-second
     * step, that is about 7 seconds after onCreate.
     */
    public int delaySeconds = 2;
    /**
     * Makes the interstitial request happen at most once for this activity instance.
     */
    public boolean isAdRequested = false;
    public AdRequest adRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        adConfig = new PrefsStore(this);

        boolean isNetworkAvailable = false;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // From Android M, the active network counts only if it uses Wi-Fi, cellular, Ethernet or
        // Bluetooth transport. Older versions ask the active NetworkInfo whether it is connected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = cm.getActiveNetwork();
            if (network == null)
                isNetworkAvailable = false;
            else {

                NetworkCapabilities nwc = cm.getNetworkCapabilities(network);
                if (nwc == null)
                    isNetworkAvailable = false;
                else {

                    isNetworkAvailable = nwc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            nwc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            nwc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            nwc.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH);

                }
            }
        } else {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo == null)
                isNetworkAvailable = false;
            else
                isNetworkAvailable = networkInfo.isConnected();

        }
        // Without a network, a non-cancellable dialog waits for the user. The delayed callback
        // below is posted in both cases; once the user has closed the splash it does nothing.
        if (!isNetworkAvailable) {
            final Dialog updateDialog = new Dialog(SplashActivity.this, R.style.TransparentBackground);
            updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            updateDialog.setContentView(R.layout.dialog_nointernet);
            updateDialog.setCancelable(false);
            Button yes = updateDialog.findViewById(R.id.dialog_conform_btn_yes);
            Button no = updateDialog.findViewById(R.id.dialog_conform_btn_no);
            yes.setOnClickListener(new SplashExitClickListener(this, updateDialog));
            no.setOnClickListener(new SplashExitDialogListener(this, updateDialog));
            updateDialog.show();

        } else {
            // Started on its own thread so onCreate returns without waiting for it.
            Thread backgroundThread = new Thread(new SplashFetchRunnable(this));
            backgroundThread.start();
        }

        int delayMillis = 5 * 1000; // 5 seconds

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
// Load Interstitial on SplashActivity after 5 seconds if not already loaded
                if (!AdManager.getInstance().isInterstitialLoaded() && !isAdRequested) {
                    isAdRequested = true;
                    AdManager.getInstance().loadInterstitial(true);
                }
                if(PrefManager.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY",false)){
                    new Handler(Looper.getMainLooper()).postDelayed(() -> Objects.requireNonNull(SplashActivity.this), 15000);
                    try {
                        loadAppOpenAd();
                    } catch(Exception ignored){}
                } else {
                    navigateToHome();
                }
            }
        }, delayMillis);

    }

    public final void navigateToHome() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                // The check repeats here because the screen can finish during the extra
                // delaySeconds wait, and then no home screen is opened.
                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                finish();
            }
        }, delaySeconds * 1000);
    }

    public void loadAppOpenAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        adRequest = builder.build();
        Log.e("error", adConfig.preferences.getString("ADMOB_appopen", ""));
        // A load failure turns off app-open ads and goes home; a loaded ad is shown at once over
        // this screen.
        AppOpenAd.load(getApplicationContext(), adConfig.preferences.getString("ADMOB_appopen", ""), adRequest, 1, new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AppState.appOpenAdAllowed = false;
                navigateToHome();
            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // Inside this anonymous AdListener, the this passed below is the listener, not the
                // activity; SplashAdCallback reaches the splash through the listener's activity
                // field.
                AppOpenAd appOpenAd = ad;
                // The callback is attached before show(...) shows the ad, so it receives the ad's
                // full-screen events.
                appOpenAd.setFullScreenContentCallback(new SplashAdCallback(this));
                appOpenAd.show(SplashActivity.this);
            }
        });

    }

    /**
     * The app-open ad's load callback, with the screen that SplashAdCallback moves on from.
     */
    public class AdListener extends AppOpenAd.AppOpenAdLoadCallback {
        /**
         * Bound to the enclosing splash when the listener is created.
         */
        public final SplashActivity activity = SplashActivity.this;
    }

    @Override
    public void onBackPressed() {
        // Backgrounds the task, finishes this screen and then ends the app's process.
        super.onBackPressed();
        moveTaskToBack(true);
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
