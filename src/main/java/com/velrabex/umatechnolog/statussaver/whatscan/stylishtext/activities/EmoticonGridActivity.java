/*
 * Shows emoticon categories in a grid and, on a tap, fills the panel list with that category's
 * emoticons. Grid cell i and panel i come from two resource arrays, emoticon_categories for the
 * labels and emoticon_panels for the string-array ids, so both arrays must list the categories in
 * the same order.
 */
package com.velrabex.umatechnolog.statussaver.whatscan.stylishtext.activities;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

import app.ui.adapters.EmoticonPanelAdapter;
import app.ui.adapters.GridImageAdapter;

import java.util.Arrays;

/**
 * The emoticon categories in a grid; tapping a cell opens that category's emoticon panel.
 */
public class EmoticonGridActivity extends AppCompatActivity {
    public static final int[] ICONS = {android.R.drawable.btn_star_big_on, android.R.drawable.ic_dialog_info,
            android.R.drawable.ic_dialog_alert, android.R.drawable.ic_dialog_email};

    public GridView gridView;
    public RecyclerView panel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_emoticon_grid_activity);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        panel = findViewById(R.id.panel);
        panel.setLayoutManager(new LinearLayoutManager(this));

        // The typed array yields the resource id of each category's string array, with 0 for an
        // entry that is not a resource, and it is recycled once read.
        TypedArray panels = getResources().obtainTypedArray(R.array.emoticon_panels);
        int[] categories = new int[panels.length()];
        for (int i = 0; i < categories.length; i++) {
            categories[i] = panels.getResourceId(i, 0);
        }
        panels.recycle();
        gridView = findViewById(R.id.gridview);
        gridView.setAdapter(new GridImageAdapter(this, getResources().getStringArray(R.array.emoticon_categories), ICONS));
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            String[] emoticons = getResources().getStringArray(categories[position]);
            // Each tap builds a new adapter, which replaces the previous category's emoticons, and
            // then shows the panel.
            panel.setAdapter(new EmoticonPanelAdapter(this, Arrays.asList(emoticons)));
            panel.setVisibility(View.VISIBLE);
        });
    }
}
