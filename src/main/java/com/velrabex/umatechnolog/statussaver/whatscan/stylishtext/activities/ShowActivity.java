/*
 * Builds one list screen from the position passed in the "Home" extra, which defaults to 1. The
 * same 1-based number picks the title from home_items and the entries from the string array named
 * at that index of show_lists. Lists 1 and 2 become Product rows for EmoticonAdapter, with ids
 * derived from the list number; every other list becomes TextHolder rows for TextAdapter.
 */
package com.velrabex.umatechnolog.statussaver.whatscan.stylishtext.activities;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrabex.umatechnolog.statussaver.whatscan.R;

import app.ui.adapters.EmoticonAdapter;
import app.ui.adapters.TextAdapter;
import app.ui.model.Product;
import app.ui.model.TextHolder;

import java.util.ArrayList;

/**
 * The list that the stylish home grid's item number (extra "Home") names: items 1 and 2 are
 * emoticon lists, with favourites, and the others text designs.
 */
public class ShowActivity extends AppCompatActivity {
    public int number;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_show_activity);
        number = getIntent().getIntExtra("Home", 1);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.tv_title)).setText(getResources().getStringArray(R.array.home_items)[number - 1]);

        // Index number - 1 turns the 1-based extra into an array index, so extra 3 reads the third
        // entry of show_lists.
        TypedArray lists = getResources().obtainTypedArray(R.array.show_lists);
        String[] entries = getResources().getStringArray(lists.getResourceId(number - 1, 0));
        lists.recycle();

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (number <= 2) {
            ArrayList<Product> emoticons = new ArrayList<>();
            // For list 2, entry 5 gets id 2005; the ids stay apart from list 1's only while each
            // list holds fewer than 1000 entries.
            for (int i = 0; i < entries.length; i++) {
                // Ids are unique across lists, so a favourite stays with its own list.
                emoticons.add(new Product(number * 1000 + i, entries[i]));
            }
            recyclerView.setAdapter(new EmoticonAdapter(emoticons, this));
        } else {
            ArrayList<TextHolder> texts = new ArrayList<>();
            for (String entry : entries) {
                texts.add(new TextHolder(entry));
            }
            recyclerView.setAdapter(new TextAdapter(texts, this));
        }
    }
}
