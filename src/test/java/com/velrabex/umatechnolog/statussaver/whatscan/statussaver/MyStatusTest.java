/*
 * Tests the saved-status screen's Photos and Videos tabs over files placed in the shared Download
 * folder. AsyncTasks run inline, so the lists are filled by the time idle() returns. The first
 * test checks order, the empty Videos tab and a confirmed delete of all photos; the second removes
 * each tab's newest file from disk before a select-all delete. The files and the select and delete
 * steps come from RecentStatusTest's helpers.
 */
package com.velrabex.umatechnolog.statussaver.whatscan.statussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.velrabex.umatechnolog.statussaver.whatscan.Host;
import com.velrabex.umatechnolog.statussaver.whatscan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import app.status.ui.MyStatusFragment;
import app.status.ui.VideoStatusFragment;

/** My Status, the saved statuses in Photos and Videos. */
@RunWith(RobolectricTestRunner.class)
public class MyStatusTest {
    /**
     * Relative folder of saved statuses; the Images and Videos subfolders feed the two tabs.
     */
    static final String SAVED = "Download/Status Saver/";

    MyStatusActivity activity;

    @Before
    public void setUp() throws IOException {
        // Must run before the activity is built so the file loads finish inside setUp.
        Host.runAsyncTasksInline();
        RecentStatusTest.status(SAVED + "Images", "older.jpg", 1_000_000L);
        // newer.jpg gets the larger value, 2,000,000 against 1,000,000, and lists first.
        RecentStatusTest.status(SAVED + "Images", "newer.jpg", 2_000_000L);
        activity = Robolectric.buildActivity(MyStatusActivity.class).setup().get();
        Host.idle();
    }

    @Test
    public void photosListNewestFirstAndDeleteAfterConfirmation() {
        MyStatusActivity.MyStatusPagerAdapter pages = (MyStatusActivity.MyStatusPagerAdapter) activity.viewPager.getAdapter();
        MyStatusFragment photos = (MyStatusFragment) pages.fragments.get(0);
        VideoStatusFragment videos = (VideoStatusFragment) pages.fragments.get(1);
        assertEquals("Photos", pages.getPageTitle(0));
        assertTrue(photos.files.get(0).path.endsWith("newer.jpg"));
        assertTrue(photos.files.get(1).path.endsWith("older.jpg"));
        assertEquals(View.GONE, photos.emptyLayout.getVisibility());
        // no Videos folder yet: the empty view, and no adapter over a missing list
        assertNull(videos.files);
        assertEquals(View.VISIBLE, videos.emptyLayout.getVisibility());

        RecentStatusTest.pressSelectAll(photos.selectAll);
        assertEquals(2, photos.selectedFiles.size());
        RecentStatusTest.deleteSelected(photos.getView());

        assertFalse(new File(photos.files.isEmpty() ? "" : photos.files.get(0).path).exists());
        // After the confirmed delete of both selected files the list is empty and the success
        // toast appears.
        assertTrue(photos.files.isEmpty());
        assertEquals(activity.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFileThatFailsDoesNotStopTheOnesAfterIt() throws IOException {
        // the newest file of each tab is gone from the folder before the delete
        File newerVideo = RecentStatusTest.status(SAVED + "Videos", "newer.mp4", 2_000_000L);
        RecentStatusTest.status(SAVED + "Videos", "older.mp4", 1_000_000L);
        // Rebuilt so the Videos folder, created only in this test, is listed too.
        activity = Robolectric.buildActivity(MyStatusActivity.class).setup().get();
        Host.idle();
        MyStatusActivity.MyStatusPagerAdapter pages = (MyStatusActivity.MyStatusPagerAdapter) activity.viewPager.getAdapter();
        MyStatusFragment photos = (MyStatusFragment) pages.fragments.get(0);
        VideoStatusFragment videos = (VideoStatusFragment) pages.fragments.get(1);
        // The newest entry of each tab is removed from disk while still listed, so its delete
        // fails.
        new File(photos.files.get(0).path).delete();
        newerVideo.delete();

        RecentStatusTest.pressSelectAll(photos.selectAll);
        RecentStatusTest.deleteSelected(photos.getView());
        // Of the two selected photos the missing one stays listed, the other is deleted, and the
        // success toast still appears.
        assertEquals(1, photos.files.size());
        assertEquals(activity.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());

        RecentStatusTest.pressSelectAll(videos.selectAll);
        RecentStatusTest.deleteSelected(videos.getView());
        assertEquals(1, videos.files.size());
    }
}
