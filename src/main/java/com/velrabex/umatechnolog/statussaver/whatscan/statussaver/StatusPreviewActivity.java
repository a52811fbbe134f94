/*
 * Shows status media in a swipeable pager, starting at the index passed by the caller. The intent
 * supplies the list under "images", the start index under "position" and a mode under
 * "statusdownload"; the mode "download" hides the download button. Five controls share one
 * StatusPreviewClickListener, which is built with this activity. Deleting rebuilds the pager and
 * sets result code 10. Back and Up both pass through AdManager.showInterstitial before leaving.
 */
package com.velrabex.umatechnolog.statussaver.whatscan.statussaver;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import com.velrabex.umatechnolog.statussaver.whatscan.R;
import com.velrabex.umatechnolog.statussaver.whatscan.WhatsWebiStatusApp;

import app.ads.AdManager;
import app.ads.AppState;
import app.ads.PrefsStore;
import app.statussaver.listener.StatusPreviewClickListener;
import app.status.adapter.StatusPagerAdapter;
import app.status.model.MediaFile;

import java.util.ArrayList;

public class StatusPreviewActivity extends AppCompatActivity {
    public ArrayList<MediaFile> images;
    public ImageView backButton;
    public LinearLayout deleteButton;
    public LinearLayout downloadButton;
    public int position;
    public LinearLayout shareButton;
    public String statusDownload;
    public ViewPager viewPager;
    public LinearLayout repostButton;

    public PrefsStore prefs;
    /**
     * One listener instance serves all five buttons.
     */
    public final View.OnClickListener clickListener = new StatusPreviewClickListener(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_preview_activity);
// API 23 and later use the theme-aware getColor; older releases use the one-argument form.
if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
    getWindow().setStatusBarColor(getResources().getColor(R.color.black, getTheme()));
else
    getWindow().setStatusBarColor(getResources().getColor(R.color.black));

        prefs= new PrefsStore(this);
        if (WhatsWebiStatusApp.areAdsEnabled()){
            AdManager.getInstance().showBannerAd(this, null, prefs.preferences.getString("ADMOB_banner", ""));
        }
        AppState.appOpenAdAllowed = true;
        backButton = findViewById(R.id.iv_back);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        shareButton = (LinearLayout) findViewById(R.id.shareIV);
        downloadButton = (LinearLayout) findViewById(R.id.downloadIV);
        deleteButton = (LinearLayout) findViewById(R.id.deleteIV);
        repostButton = (LinearLayout) findViewById(R.id.repostIV);
        this.images = getIntent().getParcelableArrayListExtra("images");
        // Defaults to 0 when the extra is absent.
        this.position = getIntent().getIntExtra("position", 0);
        this.statusDownload = getIntent().getStringExtra("statusdownload");
        // The "statusdownload" extra is required. If it is missing, statusDownload is null and
        // equals throws here.
        this.downloadButton.setVisibility(this.statusDownload.equals("download") ? View.GONE : View.VISIBLE);
        StatusPagerAdapter adapter = new StatusPagerAdapter(this, this.images);
        this.viewPager.setAdapter(adapter);
        // Opens on the item the caller chose instead of the first one.
        this.viewPager.setCurrentItem(this.position);
        // All three callbacks are empty, so page changes trigger nothing here.
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i,float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        };
        this.viewPager.addOnPageChangeListener(pageChangeListener);

        this.downloadButton.setOnClickListener(this.clickListener);
        this.shareButton.setOnClickListener(this.clickListener);
        this.deleteButton.setOnClickListener(this.clickListener);
        this.backButton.setOnClickListener(this.clickListener);
        this.repostButton.setOnClickListener(this.clickListener);

    }

    @Override
    public void onBackPressed() {
        // Uses showInterstitial rather than the showInterstitialIfReady call on the list screens.
        // Either callback completes the back step.
        AdManager.getInstance().showInterstitial(new AdManager.AdFlowListener() {
            @Override
            public void onAdDismissed() {
                StatusPreviewActivity.super.onBackPressed();
            }

            @Override
            public void onAdFailed() {
                StatusPreviewActivity.super.onBackPressed();
            }
        }, this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar Up arrow through the same ad flow as Back. Returning true marks the
        // event as handled.
        onBackPressed();
        return true;
    }

    /**
     * The argument is replaced by the pager's current index whenever the list is non-empty and
     * that index is in range. The current item is removed, and a new adapter is set so the pager
     * redraws from the shorter list. Result 10 is then set for the caller. For example, with three
     * items and current index 2, i becomes 2; after removal two remain, and ViewPager clamps
     * setCurrentItem(2) to index 1. When the last item is removed, the activity finishes.
     */
    public void deleteCurrentStatus(int i) {
        if (this.images.size() > 0 && this.viewPager.getCurrentItem() < this.images.size()) {
            i = this.viewPager.getCurrentItem();
        }
        this.images.remove(this.viewPager.getCurrentItem());
        this.viewPager.setAdapter(new StatusPagerAdapter(this, this.images));
        setResult(10, new Intent());
        if (this.images.size() > 0) {
            this.viewPager.setCurrentItem(i);
        } else {
            finish();
        }
    }
}
