/*
 * Exercises the numbered list screen and the emoticon grid. show starts ShowActivity with an int
 * extra "Home" that picks which string array it lists. The tests reuse StylishTest's row,
 * clipboard, sharedText and previewText helpers to check copy, share, preview and favourite state.
 * Favourites must persist across new activity instances for the same list number but must not
 * carry over to another number.
 */
package com.velrabex.umatechnolog.statussaver.whatscan.stylishtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrabex.umatechnolog.statussaver.whatscan.R;
import com.velrabex.umatechnolog.statussaver.whatscan.stylishtext.activities.EmoticonGridActivity;
import com.velrabex.umatechnolog.statussaver.whatscan.stylishtext.activities.ShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The list screen and the emoticon grid with its panel. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    static ShowActivity show(int number) {
        return Robolectric.buildActivity(ShowActivity.class, new Intent().putExtra("Home", number)).setup().get();
    }

    @Test
    public void textDesignListCopiesAndShares() {
        // List number 4 shows R.array.list_text_art, with its first entry in row 0.
        ShowActivity texts = show(4);
        String first = texts.getResources().getStringArray(R.array.list_text_art)[0];
        View row = StylishTest.row(texts.recyclerView, 0);
        assertEquals(first, ((android.widget.TextView) row.findViewById(R.id.text_designs)).getText().toString());
        row.findViewById(R.id.btn_copy6).performClick();
        assertEquals(first, StylishTest.clipboard(texts));
        row.findViewById(R.id.btn_share6).performClick();
        assertEquals(first, StylishTest.sharedText(texts));
    }

    @Test
    public void emoticonFavouriteSurvivesANewScreenAndRowsPreview() {
        ShowActivity emoticons = show(1);
        String first = emoticons.getResources().getStringArray(R.array.list_emoticons)[0];
        View row = StylishTest.row(emoticons.recyclerView, 0);
        // The favourite button exposes its state through its tag: "grey" when off, "red" when on.
        assertEquals("grey", row.findViewById(R.id.favBtn).getTag());
        row.findViewById(R.id.favBtn).performClick();
        assertEquals("red", row.findViewById(R.id.favBtn).getTag());
        row.performClick();
        assertEquals(first, StylishTest.previewText());

        // A fresh ShowActivity for list 1 still shows row 0 as red, so the favourite is stored
        // outside the activity. Row 1 of that list and row 0 of list 2 stay grey.
        ShowActivity again = show(1);
        assertEquals("red", StylishTest.row(again.recyclerView, 0).findViewById(R.id.favBtn).getTag());
        assertEquals("grey", StylishTest.row(again.recyclerView, 1).findViewById(R.id.favBtn).getTag());
        assertEquals("grey", StylishTest.row(show(2).recyclerView, 0).findViewById(R.id.favBtn).getTag());
    }

    @Test
    public void emoticonGridOpensThePanelOfTheTappedCell() {
        EmoticonGridActivity grid = Robolectric.buildActivity(EmoticonGridActivity.class).setup().get();
        GridView cells = grid.gridView;
        // performItemClick passes position 1 and id 1 to the grid's item listener; that cell opens
        // the panel filled from R.array.panel_sad.
        cells.performItemClick(cells.getAdapter().getView(1, null, cells), 1, 1);
        assertEquals(View.VISIBLE, grid.panel.getVisibility());
        String sad = grid.getResources().getStringArray(R.array.panel_sad)[0];
        View row = StylishTest.row(grid.panel, 0);
        row.findViewById(R.id.copy2).performClick();
        assertEquals(sad, StylishTest.clipboard(grid));
        row.findViewById(R.id.btn_share2).performClick();
        assertEquals(sad, StylishTest.sharedText(grid));
        row.performClick();
        assertEquals(sad, StylishTest.previewText());
        assertTrue(grid.panel.getAdapter().getItemCount() > 1);
    }
}
