/*
 * Shows a title and a text from string resources, with a back button. Subclasses such as
 * TermsActivity swap the resources by setting these fields in their constructor.
 */
package com.velrabex.umatechnolog.statussaver.whatscan.velrabex;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

/**
 * How to link the web client, with a way back.
 */
public class WebHelpActivity extends AppCompatActivity {
    /**
     * Read in onCreate, so they must be set before the activity is created.
     */
    public int titleId = R.string.web_help_title;
    public int textId = R.string.web_help_text;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_text_activity);
        ((TextView) findViewById(R.id.tv_title)).setText(titleId);
        ((TextView) findViewById(R.id.tv_text)).setText(textId);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
    }
}
