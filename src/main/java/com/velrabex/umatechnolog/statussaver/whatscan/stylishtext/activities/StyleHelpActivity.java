/*
 * Shows the stylish text help layout. Its only behaviour is the back button, whose click handling
 * lives in StyleHelpBackListener, which is constructed with this activity.
 */
package com.velrabex.umatechnolog.statussaver.whatscan.stylishtext.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

import app.ui.listeners.StyleHelpBackListener;

/**
 * How to use the stylish text screen, with a back button.
 */
public class StyleHelpActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_style_help_activity);
        findViewById(R.id.iv_back).setOnClickListener(new StyleHelpBackListener(this));
    }
}
