/*
 * Tests the stylish-text main screen and its four pager pages, and provides the shared helpers
 * that ListScreensTest also calls. clipboard reads the primary clip. sharedText unwraps the text
 * from the chooser the activity started last. previewText reads the latest preview sheet dialog.
 * row forces a layout pass so a RecyclerView has view holders to return. Each test gets a fresh
 * StylishMainActivity from setUp and reaches pages by index in the adapter's fragments list.
 */
package com.velrabex.umatechnolog.statussaver.whatscan.stylishtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrabex.umatechnolog.statussaver.whatscan.R;
import com.velrabex.umatechnolog.statussaver.whatscan.stylishtext.activities.EmoticonGridActivity;
import com.velrabex.umatechnolog.statussaver.whatscan.stylishtext.activities.ShowActivity;
import com.velrabex.umatechnolog.statussaver.whatscan.stylishtext.activities.StyleHelpActivity;
import com.velrabex.umatechnolog.statussaver.whatscan.stylishtext.activities.StylishMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.stylish.fragments.FontsFragment;
import app.stylish.fragments.HomeFragment;
import app.stylish.fragments.NumberStyleFragment;
import app.stylish.fragments.TextPlayFragment;
import app.ui.sheet.FlagEmojiTransformer;

/** The stylish text screens. */
@RunWith(RobolectricTestRunner.class)
public class StylishTest {
    StylishMainActivity main;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(StylishMainActivity.class).setup().get();
    }

    static String clipboard(Context context) {
        // getPrimaryClip returns null when nothing has been copied, so this throws if the expected
        // copy did not happen.
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    static String sharedText(Activity activity) {
        // Share goes through a chooser; the real send intent, carrying EXTRA_TEXT, is nested
        // inside its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    static String previewText() {
        // Takes the latest dialog and asserts it is showing before reading R.id.preview_font from
        // it.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return ((TextView) sheet.findViewById(R.id.preview_font)).getText().toString();
    }

    /** The row view at position, after the list has been laid out. */
    static View row(RecyclerView list, int position) {
        // Without a layout pass findViewHolderForAdapterPosition returns null and .itemView
        // throws, so the list is measured and laid out at 1080 by 1920 first. A position that does
        // not fit in that height would still have no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    Object page(int position) {
        // Page order is 0 fonts, 1 home, 2 number styles, 3 text play, as the casts in the tests
        // assume.
        return main.adapter.fragments.get(position);
    }

    @Test
    public void mainScreenHostsItsPartsHelpAndBack() {
        // One tab for each of the four pages.
        assertEquals(4, main.tabLayout.getTabCount());
        main.findViewById(R.id.iv_help).performClick();
        Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(StyleHelpActivity.class.getName(), help.getComponent().getClassName());
        StyleHelpActivity helpScreen = Robolectric.buildActivity(StyleHelpActivity.class, help).setup().get();
        helpScreen.findViewById(R.id.iv_back).performClick();
        assertTrue(helpScreen.isFinishing());
        main.findViewById(R.id.iv_back).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void fontsShowTheTypedTextStyledWithCopySharePreviewAndSymbols() {
        FontsFragment fonts = (FontsFragment) page(0);
        fonts.inputText.setText("ab");
        // The expected text comes from FlagEmojiTransformer applied to the same input, so the
        // fonts list's item 0 must produce exactly that transformer's output.
        String styled = new FlagEmojiTransformer().transform("ab");
        assertEquals(styled, fonts.adapter.items.get(0));

        View row = row(fonts.getView().findViewById(R.id.recycler_view), 0);
        row.findViewById(R.id.btn_copy).performClick();
        assertEquals(styled, clipboard(main));
        row.findViewById(R.id.btn_share).performClick();
        assertEquals(styled, sharedText(main));
        row.performClick();
        assertEquals(styled, previewText());

        fonts.getView().findViewById(R.id.btn_symbols).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Choosing rd2 switches the symbol sheet to the set whose first cell appends ♥ to the
        // input. back_delete then removes one character, and delete clears the whole field.
        sheet.findViewById(R.id.rd2).performClick();
        RecyclerView symbols = sheet.findViewById(R.id.recyclerviewSheet);
        row(symbols, 0).performClick();
        assertEquals("ab♥", fonts.inputText.getText().toString());
        sheet.findViewById(R.id.back_delete).performClick();
        assertEquals("ab", fonts.inputText.getText().toString());
        sheet.findViewById(R.id.delete).performClick();
        assertEquals("", fonts.inputText.getText().toString());
    }

    @Test
    public void homeGridOpensTheNumberedListsAndTheEmoticonGrid() {
        HomeFragment home = (HomeFragment) page(1);
        // item1Layout opens ShowActivity with Home 1, item3Layout opens the emoticon grid instead
        // of a list, and item11Layout passes Home 11.
        home.item1Layout.performClick();
        Intent first = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(1, first.getIntExtra("Home", 0));
        home.item3Layout.performClick();
        assertEquals(EmoticonGridActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        home.item11Layout.performClick();
        assertEquals(11, shadowOf(main).getNextStartedActivity().getIntExtra("Home", 0));
    }

    @Test
    public void numberStylesFollowTheTypedDigits() {
        NumberStyleFragment numbers = (NumberStyleFragment) page(2);
        EditText input = numbers.inputText;
        // The typed digits 12 come out in row 0 as the circled ①②.
        input.setText("12");
        View row = row(numbers.recyclerView, 0);
        assertEquals("①②", ((TextView) row.findViewById(R.id.textView)).getText().toString());
        row.findViewById(R.id.Copy_stylish).performClick();
        assertEquals("①②", clipboard(main));
        row.findViewById(R.id.share).performClick();
        assertEquals("①②", sharedText(main));

        // A click on close drops the last character ("12" becomes "1"); a long click clears the
        // field.
        numbers.closeButton.performClick();
        assertEquals("1", input.getText().toString());
        numbers.closeButton.performLongClick();
        assertEquals("", input.getText().toString());
    }

    @Test
    public void textPlayReversesAndFlipsLiveWithCopyAndShare() {
        TextPlayFragment play = (TextPlayFragment) page(3);
        // For abc the reversed view shows cba, the flipped view maps each letter to its
        // upside-down form in the original order, and the reverse-flip view shows the flipped
        // characters in reverse order.
        play.inputText.setText("abc");
        assertEquals("cba", play.reversedText.getText().toString());
        assertEquals("ɐqɔ", play.flipText.getText().toString());
        assertEquals("ɔqɐ", play.reverseFlipText.getText().toString());

        play.copyFlipButton.performClick();
        assertEquals("ɐqɔ", clipboard(main));
        play.copyReverseFlipButton.performClick();
        assertEquals("ɔqɐ", clipboard(main));
        // Share sends the reversed text, cba, not either flipped form.
        play.shareButton.performClick();
        assertEquals("cba", sharedText(main));

        // A click on close turns "abc" into "ab"; a long click empties the field.
        play.closeButton.performClick();
        assertEquals("ab", play.inputText.getText().toString());
        play.closeButton.performLongClick();
        assertEquals("", play.inputText.getText().toString());
    }
}
