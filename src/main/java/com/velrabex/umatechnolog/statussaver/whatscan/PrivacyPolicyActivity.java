/*
 * Shows the privacy policy page in a WebView that keeps every followed link inside the view. It
 * re-allows app-open ads whenever the screen starts or is left with back.
 */
package com.velrabex.umatechnolog.statussaver.whatscan;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AppState;
import app.listeners.PrivacyBackListener;

public class PrivacyPolicyActivity extends AppCompatActivity {
    public WebView webView;
    public ImageView backButton;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppState.appOpenAdAllowed = true;
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        webView=findViewById(R.id.webView);
        webView.setWebViewClient(new PrivacyPolicyWebViewClient());
        // Wide viewport with overview mode fits the page to the screen width; pinch zoom and the
        // built-in controls let the user enlarge it.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.loadUrl("https://policy-pages.example/privacypolicy.html");

        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new PrivacyBackListener(this));
    }

    public class PrivacyPolicyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the link here and returning true keeps navigation inside this WebView
            // instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from another app, so app-open ads are allowed
        // again each time.
        AppState.appOpenAdAllowed = true;
    }
}
