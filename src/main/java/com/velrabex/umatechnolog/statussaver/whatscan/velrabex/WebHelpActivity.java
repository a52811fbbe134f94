package com.velrabex.umatechnolog.statussaver.whatscan.velrabex;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

/**
 * How to link the web client, with a way back.
 */
public class WebHelpActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_text_activity);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.web_help_title);
        ((TextView) findViewById(R.id.tv_text)).setText(R.string.web_help_text);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
    }
}
