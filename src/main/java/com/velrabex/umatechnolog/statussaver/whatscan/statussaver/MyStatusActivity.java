/*
 * Shows downloaded statuses in two swipeable tabs, photos first and videos second, each backed by
 * its own fragment. onCreate requests a banner when ads are enabled, sets the shared
 * AppState.appOpenAdAllowed flag and builds MyStatusPagerAdapter from parallel fragment and title
 * lists. It then links the TabLayout to the ViewPager and replaces each tab's label with an
 * inflated custom view. Pressing Back first goes through AdManager's interstitial flow, and
 * navigation continues whether the ad is dismissed or fails.
 */
package com.velrabex.umatechnolog.statussaver.whatscan.statussaver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.velrabex.umatechnolog.statussaver.whatscan.R;
import com.velrabex.umatechnolog.statussaver.whatscan.WhatsWebiStatusApp;

import app.ads.AdManager;
import app.ads.AppState;
import app.ads.PrefsStore;
import app.statussaver.listener.MyStatusBackListener;
import app.status.ui.MyStatusFragment;
import app.status.ui.VideoStatusFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyStatusActivity extends AppCompatActivity {
    /**
     * Index of the first tab, the photos page.
     */
    public static final int ZERO = 0;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public PrefsStore prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_my_status_activity);
        prefs = new PrefsStore(this);
        if (WhatsWebiStatusApp.areAdsEnabled()) {
            // The banner unit id comes from the "ADMOB_banner" preference, or an empty string when
            // it is unset.
            AdManager.getInstance().showBannerAd(this, null, prefs.preferences.getString("ADMOB_banner", ""));
        }

        AppState.appOpenAdAllowed = true;

        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.downloaded_status));

        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new MyStatusBackListener(this));


        viewPager = (ViewPager) findViewById(R.id.viewpager);
        MyStatusPagerAdapter adapter = new MyStatusPagerAdapter(getSupportFragmentManager());

        // Fragments and titles are appended in pairs, so each index holds a page and its title.
        // The tab positions 0 and 1 used below follow this order.
        MyStatusFragment photosFragment = new MyStatusFragment();
        adapter.fragments.add(photosFragment);
        adapter.titles.add("Photos");
        VideoStatusFragment videosFragment = new VideoStatusFragment();
        adapter.fragments.add(videosFragment);
        adapter.titles.add("Videos");
        // Both pages are added before setAdapter, so getCount already returns 2 when the ViewPager
        // first reads it.
        viewPager.setAdapter(adapter);

        tabLayout = findViewById(R.id.tablayout);
        // Creates one tab per adapter page. This must follow setAdapter; otherwise getTabAt
        // returns null and requireNonNull throws.
        tabLayout.setupWithViewPager(viewPager);
        // Inflated with no parent because the view is handed to the tab rather than attached here.
        // The lint warning about the null root is suppressed.
        @SuppressLint("InflateParams") TextView photos = (TextView) LayoutInflater.from(MyStatusActivity.this).inflate(R.layout.status_row_custom_tab, null);
        photos.setText(R.string.photos);
        Objects.requireNonNull(tabLayout.getTabAt(ZERO)).setCustomView(photos);

        @SuppressLint("InflateParams") TextView videos = (TextView) LayoutInflater.from(MyStatusActivity.this).inflate(R.layout.status_row_custom_tab, null);
        videos.setText(R.string.videos);
        Objects.requireNonNull(tabLayout.getTabAt(1)).setCustomView(videos);

        // Moves the pager to the tapped tab's index. Reselecting or leaving a tab does nothing.
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

    }

    @Override
    public void onBackPressed() {
        // The back step is deferred to AdManager's callbacks, and whichever one runs calls the
        // superclass handler. The qualified MyStatusActivity.super form is needed because the call
        // sits inside an anonymous class.
        AdManager.getInstance().showInterstitialIfReady(new AdManager.AdFlowListener() {
            @Override
            public void onAdDismissed() {
                MyStatusActivity.super.onBackPressed();
            }
            @Override
            public void onAdFailed() {
                MyStatusActivity.super.onBackPressed();
            }
        }, this);
    }

    /**
     * Page count comes from fragments. titles needs at least as many entries, or getPageTitle throws
     * IndexOutOfBoundsException.
     */
    public static class MyStatusPagerAdapter extends FragmentPagerAdapter {
        /**
         * Page list read by getItem and getCount.
         */
        public final List<Fragment> fragments = new ArrayList<>();
        /**
         * Titles by page index, read by getPageTitle. setupWithViewPager uses them as the first
         * tab text before the custom views replace it.
         */
        public final List<String> titles = new ArrayList<>();

        public MyStatusPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
