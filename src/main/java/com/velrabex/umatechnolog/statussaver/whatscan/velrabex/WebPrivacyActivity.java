/*
 * Shows the consent screen and gives each of its five buttons a listener object built with this
 * activity: back, help, privacy policy, terms and continue. Where each tap leads is decided in
 * those listener classes; this activity only does the wiring.
 */
package com.velrabex.umatechnolog.statussaver.whatscan.velrabex;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

import app.web.listeners.OpenHelpListener;
import app.web.listeners.OpenPrivacyPolicyListener;
import app.web.listeners.OpenTermsListener;
import app.web.listeners.OpenWebAndFinishListener;
import app.web.listeners.PrivacyBackListener;

/**
 * The consent screen before the web client: help, privacy policy and terms, and continue.
 */
public class WebPrivacyActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_privacy_activity);
        findViewById(R.id.iv_back).setOnClickListener(new PrivacyBackListener(this));
        findViewById(R.id.btn_help).setOnClickListener(new OpenHelpListener(this));
        findViewById(R.id.btn_privacy).setOnClickListener(new OpenPrivacyPolicyListener(this));
        findViewById(R.id.btn_terms).setOnClickListener(new OpenTermsListener(this));
        findViewById(R.id.btn_continue).setOnClickListener(new OpenWebAndFinishListener(this));
    }
}
