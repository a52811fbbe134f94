/*
 * Settings screen that loads a native ad and re-allows app-open ads. It hands its share, rate,
 * privacy and feedback rows to listener objects that receive this activity.
 */
package com.velrabex.umatechnolog.statussaver.whatscan;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.ads.AppState;
import app.ads.PrefsStore;
import app.listeners.SettingFeedbackClickListener;
import app.listeners.SettingPrivacyClickListener;
import app.listeners.SettingRateClickListener;
import app.listeners.SettingShareListener;

public class SettingActivity extends AppCompatActivity {


    public LinearLayout shareLayout,rateUsLayout,policyLayout,feedbackLayout;
    public PrefsStore adConfig;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        adConfig = new PrefsStore(this);

        // Reads the native unit id through adConfig, so adConfig must be created first.
        AdManager.getInstance().loadNativeAd(
                this,
                adConfig.preferences.getString("ADMOB_native", ""),
                null,
                null,
                R.layout.native_admob_ad_full
        );
        // Lets the app-open manager show an ad when the app next comes to the foreground.
        AppState.appOpenAdAllowed = true;

        shareLayout=findViewById(R.id.share);
        rateUsLayout=findViewById(R.id.rate_us);
        policyLayout=findViewById(R.id.policy);
        feedbackLayout=findViewById(R.id.feedback);

        shareLayout.setOnClickListener(new SettingShareListener(this));
        rateUsLayout.setOnClickListener(new SettingRateClickListener(this));
        policyLayout.setOnClickListener(new SettingPrivacyClickListener(this));
        feedbackLayout.setOnClickListener(new SettingFeedbackClickListener(this));
    }

}
