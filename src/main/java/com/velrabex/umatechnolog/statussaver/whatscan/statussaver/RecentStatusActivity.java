/*
 * Lists recent statuses in two tabs: the first is filled by RecentStatusFragment and the second by
 * BusinessStatusFragment. onCreate shows a banner when ads are enabled and sets
 * AppState.appOpenAdAllowed. It wires the back, download and menu icons to listeners built with
 * this activity, and fills the pager from RecentStatusPagerAdapter's parallel lists. A popup
 * dialog with two buttons is created and wired here but not shown; it is kept in the public
 * popupDialog field. Pressing Back passes through AdManager's interstitial flow before the
 * activity closes.
 */
package com.velrabex.umatechnolog.statussaver.whatscan.statussaver;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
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
import app.statussaver.listener.BusinessAppDownloadListener;
import app.statussaver.listener.OpenMyStatusListener;
import app.statussaver.listener.RecentStatusBackListener;
import app.statussaver.listener.ShowStatusMenuListener;
import app.statussaver.listener.WhatsAppDownloadListener;
import app.status.ui.RecentStatusFragment;
import app.status.ui.BusinessStatusFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RecentStatusActivity extends AppCompatActivity {
    public Dialog popupDialog;
    public PrefsStore prefs;
    public ViewPager viewPager;
    public TabLayout tabLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_recent_activity);
        prefs= new PrefsStore(this);
        if (WhatsWebiStatusApp.areAdsEnabled()){
            // The banner unit id is read from the "ADMOB_banner" preference, or an empty string
            // when it is unset.
            AdManager.getInstance().showBannerAd(this, null, prefs.preferences.getString("ADMOB_banner", ""));
        }
        AppState.appOpenAdAllowed = true;
        // Each header icon gets a listener constructed with this activity, so the listener can
        // reach the activity's public fields.
        findViewById(R.id.iv_back).setOnClickListener(new RecentStatusBackListener(this));

        findViewById(R.id.iv_down).setOnClickListener(new OpenMyStatusListener(this));

        findViewById(R.id.iv_wa).setOnClickListener(new ShowStatusMenuListener(this));

        this.viewPager = (ViewPager) findViewById(R.id.viewPager);
        RecentStatusPagerAdapter adapter = new RecentStatusPagerAdapter(getSupportFragmentManager());


        // Fragments and titles are added in pairs at the same index. Tab positions 0 and 1 below
        // rely on this order.
        RecentStatusFragment recentStatusFragment = new RecentStatusFragment();
        adapter.fragments.add(recentStatusFragment);
        adapter.titles.add("Whatsapp");
        BusinessStatusFragment businessStatusFragment = new BusinessStatusFragment();
        adapter.fragments.add(businessStatusFragment);
        adapter.titles.add("WA Business");

        // Both pages are in place before setAdapter, so the pager sees a count of 2 from the
        // start.
        this.viewPager.setAdapter(adapter);
        this.tabLayout = findViewById(R.id.tabLayout);
        // Must follow setAdapter, because it creates one tab per page. Without those tabs,
        // getTabAt below returns null and requireNonNull throws.
        this.tabLayout.setupWithViewPager(this.viewPager);

        // Inflated with no parent because the tab takes ownership of the view; the lint warning
        // about a null root is suppressed.
        @SuppressLint("InflateParams") TextView whatsApp = (TextView) LayoutInflater.from(this).inflate(R.layout.status_row_custom_tab, null);
        whatsApp.setText(R.string.whatsapp);
        Objects.requireNonNull(tabLayout.getTabAt(0)).setCustomView(whatsApp);

        @SuppressLint("InflateParams") TextView waBusiness = (TextView) LayoutInflater.from(this).inflate(R.layout.status_row_custom_tab, null);
        waBusiness.setText(R.string.wa_business);
        Objects.requireNonNull(tabLayout.getTabAt(1)).setCustomView(waBusiness);

        // Only selection matters: it moves the pager to the tapped tab's position.
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                RecentStatusActivity.this.viewPager.setCurrentItem(tab.getPosition());
            }
        };
        this.tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // The dialog is built once per activity instance. Nothing in this class calls show().
        this.popupDialog = new Dialog(this);
        this.popupDialog.setContentView(R.layout.status_popup_layout);
        // A fully transparent background, so the popup layout's own background shows
        // instead of the default dialog frame.
        Objects.requireNonNull(this.popupDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Lookups on the dialog work only after setContentView above has inflated its layout.
        RelativeLayout businessLayout = this.popupDialog.findViewById(R.id.btn_wapp_bus);
        // Each of the two popup buttons gets its own listener holding this activity.
        this.popupDialog.findViewById(R.id.btn_wapp).setOnClickListener(new WhatsAppDownloadListener(this));
        businessLayout.setOnClickListener(new BusinessAppDownloadListener(this));
    }

    @Override
    public void onBackPressed() {
        // Whichever callback AdManager invokes, the superclass back handling follows, so the ad
        // outcome does not block leaving.
        AdManager.getInstance().showInterstitialIfReady(new AdManager.AdFlowListener() {
            @Override
            public void onAdDismissed() {
                RecentStatusActivity.super.onBackPressed();
            }

            @Override
            public void onAdFailed() {
                RecentStatusActivity.super.onBackPressed();
            }
        }, this);

    }

    /**
     * Page count comes from fragments. titles needs an entry for each position, or getPageTitle throws
     * IndexOutOfBoundsException.
     */
    public static class RecentStatusPagerAdapter extends FragmentPagerAdapter {
        public RecentStatusPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * Pages by index, read by getItem and getCount.
         */
        public final List<Fragment> fragments = new ArrayList<>();
        /**
         * Titles by the same index, read by getPageTitle.
         */
        public final List<String> titles = new ArrayList<>();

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
