/*
 * Sets up the stylish text screen. It first fills StyleData's static number-style tables from
 * resources, then wires back and help to their listener classes and builds a four-page ViewPager
 * with matching tabs. The pager adapter is MyStatusActivity's nested adapter, filled through its
 * parallel fragments and titles lists.
 */
package com.velrabex.umatechnolog.statussaver.whatscan.stylishtext.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velrabex.umatechnolog.statussaver.whatscan.R;
import com.velrabex.umatechnolog.statussaver.whatscan.statussaver.MyStatusActivity;

import app.stylish.fragments.FontsFragment;
import app.stylish.fragments.HomeFragment;
import app.stylish.fragments.NumberStyleFragment;
import app.stylish.fragments.TextPlayFragment;
import app.ui.listeners.StylishMainBackListener;
import app.ui.listeners.StylishMainHelpListener;
import app.ui.sheet.StyleData;

/**
 * The stylish text screen: fonts, the list home grid, number styles and text play, one tab each
 * over a ViewPager, with back and help buttons.
 */
public class StylishMainActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public MyStatusActivity.MyStatusPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_stylish_main_activity);
        // This runs before any tab is built, so StyleData's tables are filled before any page
        // exists.
        StyleData.load(getResources());

        findViewById(R.id.iv_back).setOnClickListener(new StylishMainBackListener(this));
        findViewById(R.id.iv_help).setOnClickListener(new StylishMainHelpListener(this));

        viewPager = findViewById(R.id.viewPager);
        adapter = new MyStatusActivity.MyStatusPagerAdapter(getSupportFragmentManager());
        // Each fragment is added together with its title, so index i in both lists describes the
        // same tab.
        adapter.fragments.add(new FontsFragment());
        adapter.titles.add(getString(R.string.fonts));
        adapter.fragments.add(new HomeFragment());
        adapter.titles.add(getString(R.string.lists));
        adapter.fragments.add(new NumberStyleFragment());
        adapter.titles.add(getString(R.string.numbers));
        adapter.fragments.add(new TextPlayFragment());
        adapter.titles.add(getString(R.string.text_play));
        viewPager.setAdapter(adapter);
        // Keeping as many offscreen pages as there are pages means no tab is destroyed when the
        // user swipes away from it.
        viewPager.setOffscreenPageLimit(adapter.getCount());

        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
    }
}
