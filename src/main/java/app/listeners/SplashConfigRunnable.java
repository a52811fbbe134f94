/*
 * Stores the ad unit ids, app version and app link fetched by SplashFetchRunnable in the splash
 * screen's adConfig, running on the UI thread. Only the first line of the list counts. It is split
 * on "::" into seven fields, and each field is written under its own key and committed at once.
 */
package app.listeners;

import com.velrabex.umatechnolog.statussaver.whatscan.SplashActivity;

import app.ads.PrefsStore;

import java.util.List;

public final class SplashConfigRunnable implements Runnable {
    public final SplashActivity activity;
    public final List list;

    public SplashConfigRunnable(SplashActivity splashActivity, List list) {
        this.activity = splashActivity;
        this.list = list;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = activity;
        List lines = list;
        // A null list means the fetch failed, and an empty one means the file had no lines; in
        // both cases the stored values stay as they were.
        if (lines != null && lines.size() > 0) {
            // String.split drops trailing empty fields, so "a::b::c::d::e::f::" gives six parts
            // and stores nothing; any fields after the seventh are ignored.
            String[] parts = ((String) lines.get(0)).split("::");
			// parts[0] = banner id
			// parts[1] = interstitial id
			// parts[2] = native id
			// parts[3] = app open ad id
			// parts[4] = rectangle ad id
			// parts[5] = app version
			// parts[6] = app link
            // A line with fewer than seven fields leaves every stored value unchanged too.
            if (parts.length >= 7) {
                // Fields are stored exactly as read, without trimming, so spaces around a field
                // end up in the stored string.
                PrefsStore adConfig = splashActivity.adConfig;
				String bannerId = parts[0];
				adConfig.editor.putString("ADMOB_banner", bannerId);
				adConfig.editor.commit();
				adConfig = splashActivity.adConfig;
				String interstitialId = parts[1];
				adConfig.editor.putString("ADMOB_interstitial", interstitialId);
				adConfig.editor.commit();
				adConfig = splashActivity.adConfig;
				String nativeId = parts[2];
				adConfig.editor.putString("ADMOB_native", nativeId);
				adConfig.editor.commit();
				adConfig = splashActivity.adConfig;
				String appOpenAdsId = parts[3];
				adConfig.editor.putString("ADMOB_appopen", appOpenAdsId);
				adConfig.editor.commit();
				adConfig = splashActivity.adConfig;
				String rectangleAdsId = parts[4];
				adConfig.editor.putString("ADMOB_rectangle_banner", rectangleAdsId);
				adConfig.editor.commit();
				adConfig = splashActivity.adConfig;
				String currentVersionName = parts[5];
				adConfig.editor.putString("APP_version", currentVersionName);
				adConfig.editor.commit();
				adConfig = splashActivity.adConfig;
				String appLink = parts[6];
				adConfig.editor.putString("APP_link", appLink);
				adConfig.editor.commit();
            }
        }
    }
}
