/*
 * Drives the recent-status screen under Robolectric. setUp writes sample status files into two
 * folders under external storage and starts the activity. Each test then grants a folder through a
 * simulated document-tree picker and checks listing, selection, saving, deleting and refresh for
 * the messenger and business tabs. The static helpers status, tree, pressSelectAll and
 * deleteSelected are also called from StatusPreviewTest, so changing their signatures affects that
 * class too. grant must run right after the click that opens the picker, because it reads the next
 * started-for-result intent from the activity's shadow.
 */
package com.velrabex.umatechnolog.statussaver.whatscan.statussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.CheckBox;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.externalstorage.ExternalStorageProvider;
import com.velrabex.umatechnolog.statussaver.whatscan.Host;
import com.velrabex.umatechnolog.statussaver.whatscan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.status.ui.RecentStatusFragment;
import app.status.ui.BusinessStatusFragment;
import app.util.AppPreferences;

/** Recent statuses, messenger tab and business tab. */
@RunWith(RobolectricTestRunner.class)
public class RecentStatusTest {
    /**
     * Relative folder under external storage that setUp fills for the messenger tab; tree(WA)
     * turns the same path into the granted document id.
     */
    static final String WA = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    /**
     * Business-tab folder; the path contains a space, and tree() passes it unchanged into the
     * document id.
     */
    static final String WB = "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses";

    RecentStatusActivity activity;

    /**
     * Creates or overwrites a file under external storage, writing the name's own bytes as its
     * content and creating parent folders first. It then stamps the last-modified time, which sets
     * the list order: old.jpg at 1,000,000 comes after new.mp4 at 3,000,000 in a newest-first
     * listing.
     */
    static File status(String folder, String name, long modified) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), folder + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        // The timestamp is set after the stream closes, so the write itself cannot overwrite it.
        file.setLastModified(modified);
        return file;
    }

    /**
     * Builds a tree URI on the external storage provider whose document id is "primary:" plus the
     * relative folder. This is the same shape of URI the fragments receive back from the picker.
     */
    static Uri tree(String folder) {
        return DocumentsContract.buildTreeDocumentUri(ExternalStorageProvider.AUTHORITY, "primary:" + folder);
    }

    /** The system's folder picker answers the fragment's request with the given tree. */
    void grant(int requestCode, Uri tree) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.getAction());
        // Returns RESULT_OK with the tree as data, against the very request that was captured, so
        // the fragment's result handler runs as if the user had picked the folder.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(tree));
        Host.idle();
    }

    @Before
    public void setUp() throws IOException {
        // Both Host calls come before any file or activity exists, so the activity's startup
        // loading runs under them.
        Host.registerDocumentsProvider();
        Host.runAsyncTasksInline();
        status(WA, "old.jpg", 1_000_000L);
        status(WA, "new.mp4", 3_000_000L);
        // .nomedia carries a middle timestamp, yet the tests expect only two listed files, so the
        // listing leaves it out.
        status(WA, ".nomedia", 2_000_000L);
        status(WB, "business.jpg", 1_000_000L);
        activity = Robolectric.buildActivity(RecentStatusActivity.class).setup().get();
        Host.idle();
    }

    /**
     * Reaches pages through the pager adapter's fragments list: index 0 is the messenger tab and
     * index 1 is the business tab.
     */
    RecentStatusFragment messengerTab() {
        return (RecentStatusFragment) ((RecentStatusActivity.RecentStatusPagerAdapter) activity.viewPager.getAdapter()).fragments.get(0);
    }

    @Test
    public void messengerTabListsSavesAndDeletesItsGrantedFolder() {
        RecentStatusFragment tab = messengerTab();
        // Tapping the access layout starts the picker request that grant answers.
        tab.sAccessLayout.performClick();
        grant(101, tree(WA));

        // Two files rather than three, with new.mp4 (3,000,000) ahead of old.jpg (1,000,000), so
        // the list is newest first.
        assertEquals(2, tab.files.size());
        assertTrue(tab.files.get(0).path.endsWith("new.mp4"));
        assertTrue(tab.files.get(1).path.endsWith("old.jpg"));
        assertEquals(View.VISIBLE, tab.videoGrid.getVisibility());

        // select one through its row, then all through the select-all box
        CheckBox rowBox = tab.adapter.getView(1, null, tab.videoGrid).findViewById(R.id.checkbox);
        // Row 1 is old.jpg; checking one box gives a selection of 1 and shows the action bar.
        rowBox.performClick();
        assertEquals(1, tab.selectedFiles.size());
        assertEquals(View.VISIBLE, tab.actionLayout.getVisibility());
        // Select-all goes through pressSelectAll so the click happens while the box is pressed,
        // like a real touch; the selection then grows to both files.
        pressSelectAll(tab.selectAll);
        assertEquals(2, tab.selectedFiles.size());

        // Saving sorts copies by type under Download/Status Saver: the mp4 goes to Videos and the
        // jpg to Images.
        tab.getView().findViewById(R.id.downloadIV).performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/Status Saver");
        assertTrue(new File(saved, "Videos/new.mp4").exists());
        assertTrue(new File(saved, "Images/old.jpg").exists());
        assertEquals(activity.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());

        // delete after confirmation; a status that is already gone gives the error toast
        tab.adapter.getView(0, null, tab.videoGrid).<CheckBox>findViewById(R.id.checkbox).performClick();
        // Deleting removes new.mp4 from disk and from the list, leaving only old.jpg.
        deleteSelected(tab.getView());
        assertFalse(new File(Environment.getExternalStorageDirectory(), WA + "/new.mp4").exists());
        assertEquals(1, tab.files.size());
        assertEquals(activity.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());

        tab.adapter.getView(0, null, tab.videoGrid).<CheckBox>findViewById(R.id.checkbox).performClick();
        // old.jpg is removed from disk behind the list, so the delete of the still-listed entry
        // fails and must show delete_error.
        new File(Environment.getExternalStorageDirectory(), WA + "/old.jpg").delete();
        deleteSelected(tab.getView());
        assertEquals(activity.getString(R.string.delete_error), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Holds the pressed state only for the duration of the click, then releases it, so later
     * checks see an unpressed box.
     */
    static void pressSelectAll(CheckBox selectAll) {
        selectAll.setPressed(true);
        selectAll.performClick();
        selectAll.setPressed(false);
    }

    /**
     * Confirms deletion with the dialog's negative button, which on these tabs is the choice that
     * actually deletes, as the tests' file checks show.
     */
    static void deleteSelected(View tab) {
        tab.findViewById(R.id.deleteIV).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
    }

    @Test
    public void aStatusThatFailsDoesNotStopTheOnesAfterIt() throws IOException {
        // the newest status, listed first, is gone from the folder before it is saved or deleted
        RecentStatusFragment tab = messengerTab();
        tab.sAccessLayout.performClick();
        grant(101, tree(WA));
        // new.mp4 is removed after the listing, so the first selected entry points to a missing
        // file. The save and delete of old.jpg must still succeed and report success.
        new File(Environment.getExternalStorageDirectory(), WA + "/new.mp4").delete();
        pressSelectAll(tab.selectAll);
        tab.getView().findViewById(R.id.downloadIV).performClick();
        assertTrue(new File(Environment.getExternalStorageDirectory(), MyStatusTest.SAVED + "Images/old.jpg").exists());
        assertEquals(activity.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());

        pressSelectAll(tab.selectAll);
        deleteSelected(tab.getView());
        assertFalse(new File(Environment.getExternalStorageDirectory(), WA + "/old.jpg").exists());
        // The entry whose delete failed, new.mp4, stays listed, so one item remains.
        assertEquals(1, tab.files.size());
        assertEquals(activity.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());

        // the business tab's own save and delete
        BusinessStatusFragment business = (BusinessStatusFragment) ((RecentStatusActivity.RecentStatusPagerAdapter) activity.viewPager.getAdapter()).fragments.get(1);
        // later.jpg at 5,000,000 is the newest file and heads the business list. It is deleted
        // after the grant to repeat the failing-first case on that tab.
        File later = status(WB, "later.jpg", 5_000_000L);
        business.accessLayout.performClick();
        grant(1001, tree(WB));
        later.delete();
        pressSelectAll(business.selectAllBox);
        business.getView().findViewById(R.id.downloadIV).performClick();
        assertTrue(new File(Environment.getExternalStorageDirectory(), MyStatusTest.SAVED + "Images/business.jpg").exists());
        assertEquals(activity.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        pressSelectAll(business.selectAllBox);
        deleteSelected(business.getView());
        // business.jpg is gone, and later.jpg, whose delete failed, is the one item left.
        assertEquals(1, business.mediaItems.size());
    }

    @Test
    public void businessTabKeepsItsOwnFolderAndRefreshes() throws IOException {
        BusinessStatusFragment tab = (BusinessStatusFragment) ((RecentStatusActivity.RecentStatusPagerAdapter) activity.viewPager.getAdapter()).fragments.get(1);
        tab.accessLayout.performClick();
        grant(1001, tree(WB));
        // Only business.jpg is listed, so the business tab reads its own granted folder and not
        // the messenger folder.
        assertEquals(1, tab.mediaItems.size());
        assertTrue(tab.mediaItems.get(0).path.endsWith("business.jpg"));

        status(WB, "later.jpg", 5_000_000L);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field by
        // reflection instead of simulating a swipe. That field name ties the test to the library's
        // internals.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(tab.refreshLayout, "mListener");
        refresh.onRefresh();
        Host.idle();
        assertEquals(2, tab.mediaItems.size());
        assertTrue(tab.mediaItems.get(0).path.endsWith("later.jpg"));
        assertEquals("", AppPreferences.getTreeUri(activity));
    }

    @Test
    public void popupOpensEitherAppAndDownloadsOpenMyStatus() {
        // On the first tap the shadow package manager has no messenger app installed, so the popup
        // shows the install toast and closes itself.
        activity.findViewById(R.id.iv_wa).performClick();
        assertTrue(activity.popupDialog.isShowing());
        activity.popupDialog.findViewById(R.id.btn_wapp).performClick();
        assertEquals("Please Install WhatsApp For Download Status.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.popupDialog.isShowing());

        // Registers a launcher activity for the business package, so the second popup button can
        // resolve and start it.
        ComponentName business = new ComponentName("com.whatsapp.w4b", "com.whatsapp.w4b.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(business);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(business, launcher);
        activity.findViewById(R.id.iv_wa).performClick();
        activity.popupDialog.findViewById(R.id.btn_wapp_bus).performClick();
        assertEquals(business, shadowOf(activity).getNextStartedActivity().getComponent());

        // The downloads icon opens MyStatusActivity, the saved-status screen.
        activity.findViewById(R.id.iv_down).performClick();
        assertEquals(MyStatusActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
