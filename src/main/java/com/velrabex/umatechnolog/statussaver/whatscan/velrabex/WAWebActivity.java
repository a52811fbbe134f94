/*
 * Runs the web client inside this activity and wires most of its controls to listener objects
 * built with this activity. Desktop mode switches the user agent, the viewport and whether the
 * page container lets its fields take focus. A download reaches saveDownload as a data: URL, which
 * is decoded into the public Downloads folder with a toast for success or failure.
 * pendingDownloadUrl holds one download across a storage permission result.
 */
package com.velrabex.umatechnolog.statussaver.whatscan.velrabex;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

import app.web.listeners.BackPressListener;
import app.web.listeners.DesktopToggleListener;
import app.web.listeners.DoubleTapKeyboardListener;
import app.web.listeners.DownloadStartListener;
import app.web.listeners.HideWebListener;
import app.web.listeners.LogoutDialogListener;
import app.web.listeners.ShowWebListener;
import app.web.listeners.ToastRunnable;
import app.web.listeners.UrlBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The web client page in a WebView, in desktop mode by default. In desktop mode the page's
 * container keeps focus from its fields, so typing goes through the keyboard button on top.
 * Downloads are read by the page and handed to saveDownload through the "Android" bridge.
 */
public class WAWebActivity extends AppCompatActivity {
    /**
     * Loaded on start and again after logout.
     */
    public static final String WEB_URL = "https://web.whatsapp.com/";
    public static final String DESKTOP_USER_AGENT = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 "
            + "(KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";

    public Activity activity;
    public WebView webView;
    public ViewGroup webViewContainer;
    public View webLayout;
    public View showWebButton;
    /**
     * Mirrors the last value passed to setDesktopMode.
     */
    public boolean desktopMode;
    public long lastTouchTime;
    public float lastTouchX;
    public String pendingDownloadUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_wa_activity);
        activity = this;
        webView = findViewById(R.id.webView);
        webViewContainer = findViewById(R.id.webViewContainer);
        webLayout = findViewById(R.id.webLayout);
        showWebButton = findViewById(R.id.btn_show_web);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // The bridge name must match the Android object that the UrlBuilder script calls, so
        // renaming either one breaks downloads.
        webView.addJavascriptInterface(this, "Android");
        webView.setDownloadListener(new DownloadStartListener(this));
        webView.setOnTouchListener(new DoubleTapKeyboardListener(this, webView));

        findViewById(R.id.iv_back).setOnClickListener(new BackPressListener(this));
        findViewById(R.id.btn_desktop).setOnClickListener(new DesktopToggleListener(this));
        // Flips focus handling on each tap: in desktop mode this releases focus to the page's
        // fields so the keyboard can be used, and a second tap blocks it again.
        findViewById(R.id.btn_keyboard).setOnClickListener(v -> webViewContainer.setDescendantFocusability(
                webViewContainer.getDescendantFocusability() == ViewGroup.FOCUS_BLOCK_DESCENDANTS
                        ? ViewGroup.FOCUS_AFTER_DESCENDANTS : ViewGroup.FOCUS_BLOCK_DESCENDANTS));
        findViewById(R.id.btn_hide_web).setOnClickListener(new HideWebListener(this));
        showWebButton.setOnClickListener(new ShowWebListener(this));
        findViewById(R.id.btn_logout).setOnClickListener(new LogoutDialogListener(this));

        // Called only after the views above are found, since it reads webView and
        // webViewContainer; its reload runs before loadUrl starts the real page.
        setDesktopMode(true);
        webView.loadUrl(WEB_URL);
    }

    /** Desktop mode: the desktop browser's user agent and a page laid out at desktop width. */
    public void setDesktopMode(boolean desktop) {
        desktopMode = desktop;
        WebSettings settings = webView.getSettings();
        // A null user agent restores the WebView's default one.
        settings.setUserAgentString(desktop ? DESKTOP_USER_AGENT : null);
        settings.setUseWideViewPort(desktop);
        settings.setLoadWithOverviewMode(desktop);
        webViewContainer.setDescendantFocusability(desktop ? ViewGroup.FOCUS_BLOCK_DESCENDANTS : ViewGroup.FOCUS_AFTER_DESCENDANTS);
        // Reloading makes the page fetch again under the new user agent and viewport settings.
        webView.reload();
    }

    /** After logout the page starts again at the link screen. */
    public void onLoggedOut() {
        webView.loadUrl(WEB_URL);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 204 with a pending download is handled here; other results go only to the
        // superclass.
        if (requestCode == 204 && pendingDownloadUrl != null) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // When access is granted, the page is asked again to read the saved URL and pass
                // it to saveDownload.
                webView.loadUrl(UrlBuilder.build(pendingDownloadUrl));
            } else {
                runOnUiThread(new ToastRunnable(this, getString(R.string.storage_permission_needed)));
            }
            // Cleared on both branches, so a later result does not replay the same download.
            pendingDownloadUrl = null;
        }
    }

    /** Called by the page, off the main thread, with a download read as a data: URL. */
    @JavascriptInterface
    public void saveDownload(String dataUrl) {
        String message;
        try {
            // The MIME type sits between "data:" and the first semicolon: for
            // "data:image/png;base64,..." it is image/png, which gives the extension png. A URL
            // with no semicolon throws here and ends in the failure message.
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(dataUrl.substring(5, dataUrl.indexOf(';')));
            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            folder.mkdirs();
            // Names use the current time in milliseconds, as in web_<millis>.png, with no
            // extension when the type is unknown.
            File file = new File(folder, "web_" + System.currentTimeMillis() + (extension != null ? "." + extension : ""));
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Everything after the first comma is the Base64 payload.
                out.write(Base64.decode(dataUrl.substring(dataUrl.indexOf(',') + 1), Base64.DEFAULT));
            }
            message = getString(R.string.downloaded, file.getName());
        } catch (IOException | RuntimeException e) {
            message = getString(R.string.download_failed);
        }
        // Toasts need the main thread, so the message is posted there from the bridge thread.
        runOnUiThread(new ToastRunnable(this, message));
    }
}
