/*
 * Sets up process-wide state when the application starts. The shared AdManager singleton gets the
 * application context and a PrefsStore, the Mobile Ads SDK is initialized with an AdsInitListener,
 * PrefManager's static preferences are filled, and the process subscribes to a Firebase messaging
 * topic. A string from the native library is split on "::", and its second part becomes
 * AppState.configUrl. The static block loads that library when the class loads, which is before
 * onCreate can call the native method. isInstalledFromStore checks the installer package name, and
 * areAdsEnabled gives activities AdManager's ad flag.
 */
package com.velrabex.umatechnolog.statussaver.whatscan;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.messaging.FirebaseMessaging;

import app.ads.AdManager;
import app.ads.AppState;
import app.ads.AdsInitListener;
import app.ads.PrefsStore;
import settings.PrefManager;

import java.util.Objects;

public class WhatsWebiStatusApp extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // AdManager's context and prefs fields are filled before any ad call below. They use the
        // application context, which lasts as long as the process rather than any one activity.
        AdManager adManager = AdManager.getInstance();
        Context applicationContext = getApplicationContext();
        adManager.context = applicationContext;
        adManager.prefs = new PrefsStore(applicationContext);

        AdsInitListener initListener = new AdsInitListener(adManager);
        // Mobile Ads SDK initialization
        MobileAds.initialize(applicationContext, initListener);


        // Must run before the try block, which writes through PrefManager.sharedPreferences.
        PrefManager.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        FirebaseMessaging.getInstance().subscribeToTopic("iStatusVelraBex");


        String value = StringADMobCode();
        // The native string must contain "::". With no separator, split returns one element,
        // arr[1] throws ArrayIndexOutOfBoundsException, and onCreate stops.
        String[] arr = value.split("::");
        String admobStringCode = arr[0];
        AppState.configUrl = arr[1];

        try{
            isInstalledFromStore(getApplicationContext());
            Objects.requireNonNull(PrefManager.getInstance());
            SharedPreferences.Editor editor = PrefManager.sharedPreferences.edit();
            editor.putBoolean("GOOGLE_PLAY_STORE_USER_ONLY", true);
            editor.apply();
        }catch (Exception e){
            e.printStackTrace();
            Objects.requireNonNull(PrefManager.getInstance());
            SharedPreferences.Editor editor = PrefManager.sharedPreferences.edit();
            editor.putBoolean("GOOGLE_PLAY_STORE_USER_ONLY", true);
            editor.apply();
        }

        AppOpenManager appOpenManager = new AppOpenManager(this);
    }


    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Installs the secondary dex files right after the base context is attached, ahead of
        // onCreate.
        MultiDex.install(this);
    }

    /**
     * Returns true only when the installer package name matches one of six store package names,
     * ignoring case. From API 30 it asks getInstallSourceInfo and falls back to
     * getInstallerPackageName if that returns null. Older releases call getInstallerPackageName
     * directly. If the lookup throws NameNotFoundException, installer keeps its initial value,
     * which matches none of the names, so the result is false. A null installer also gives false.
     */
    public static boolean isInstalledFromStore(Context context) {
        String installer = "";
        try {
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            if (Build.VERSION.SDK_INT >= 30) {
                InstallSourceInfo sourceInfo = packageManager.getInstallSourceInfo(packageName);
                if (sourceInfo != null) {
                    installer = sourceInfo.getInstallingPackageName();
                } else {
                    installer = packageManager.getInstallerPackageName(packageName);
                }
            } else {
                installer = packageManager.getInstallerPackageName(packageName);
            }

        } catch (PackageManager.NameNotFoundException ignored) {
            // installer stays unknown
        }

        String google = "com.android.vending";
        String samsung = "com.sec.android.app.samsungapps";
        String amazon = "com.amazon.venezia";
        String xiaomi = "com.xiaomi.market";
        String oppo = "com.oppo.market";
        String vivo = "com.vivo.appstore";

        return (installer != null &&
                (
                                installer.equalsIgnoreCase(google) ||
                                        installer.equalsIgnoreCase(samsung) ||
                                        installer.equalsIgnoreCase(amazon) ||
                                        installer.equalsIgnoreCase(xiaomi) ||
                                        installer.equalsIgnoreCase(oppo) ||
                                        installer.equalsIgnoreCase(vivo)
                )
        );

    }

    /**
     * Reads the live flag on the AdManager singleton at each call. Activities check it before
     * requesting a banner.
     */
    public static boolean areAdsEnabled() {
        return AdManager.getInstance().adsEnabled;
    }


    // native Function
    public native String StringADMobCode();

    static {
        // Runs once when the class is loaded, so StringADMobCode is bound before onCreate calls
        // it. A missing library throws UnsatisfiedLinkError here.
        System.loadLibrary("native-lib");
    }
}
