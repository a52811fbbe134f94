/*
 * Checks the status preview screen reached from both the saved-status grid and the recent-status
 * grid. tap builds the preview from the intent a grid row starts for result and keeps that
 * request. The test later hands result code 10 back through the same request and checks that the
 * originating grid lists again. The saved path covers share, repost and deleting until the pager
 * is empty; the recent path covers download, the play button opening the video player, and delete.
 */
package com.velrabex.umatechnolog.statussaver.whatscan.statussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;

import com.velrabex.umatechnolog.statussaver.whatscan.Host;
import com.velrabex.umatechnolog.statussaver.whatscan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import app.status.ui.MyStatusFragment;
import app.status.ui.RecentStatusFragment;
import app.status.ui.BusinessStatusFragment;
import app.util.AppPreferences;

/** The status preview, opened from a grid, and the video player. */
@RunWith(RobolectricTestRunner.class)
public class StatusPreviewTest {
    /**
     * Last for-result request captured by tap; receiveResult reuses its intent so the host screen
     * matches the result to the request it made.
     */
    ShadowActivity.IntentForResult request;

    @Before
    public void setUp() {
        Host.registerDocumentsProvider();
        Host.runAsyncTasksInline();
    }

    /** Taps the grid's row at position and opens the preview that the tap asks for. */
    StatusPreviewActivity tap(ShadowActivity host, BaseAdapter grid, int position) {
        // A null convertView and parent make the adapter inflate a fresh row, whose click starts
        // the preview for that position.
        grid.getView(position, null, null).performClick();
        request = host.getNextStartedActivityForResult();
        return Robolectric.buildActivity(StatusPreviewActivity.class, request.intent).setup().get();
    }

    /**
     * Confirms deletion with the positive button of the appcompat dialog the preview shows, then
     * idles so the deletion and its result are in place before asserting.
     */
    void confirmDelete(StatusPreviewActivity preview) {
        preview.deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
    }

    @Test
    public void savedStatusSharesRepostsAndDeletesThenTheGridRefreshes() throws IOException {
        // one.jpg is older than two.jpg, so in the newest-first grid it is row 1, the row tapped
        // below.
        File one = RecentStatusTest.status(MyStatusTest.SAVED + "Images", "one.jpg", 1_000_000L);
        RecentStatusTest.status(MyStatusTest.SAVED + "Images", "two.jpg", 2_000_000L);
        MyStatusActivity myStatus = Robolectric.buildActivity(MyStatusActivity.class).setup().get();
        Host.idle();
        MyStatusFragment photos = (MyStatusFragment) ((MyStatusActivity.MyStatusPagerAdapter) myStatus.viewPager.getAdapter()).fragments.get(0);

        StatusPreviewActivity preview = tap(shadowOf(myStatus), photos.adapter, 1);
        // The pager opens on the tapped row's index, 1.
        assertEquals(1, preview.viewPager.getCurrentItem());
        // Saved statuses hide the download button, while recent ones show it.
        assertEquals(View.GONE, preview.downloadButton.getVisibility());

        preview.shareButton.performClick();
        Intent share = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream uses an authority made of the package name plus ".provider" rather
        // than a file URI.
        assertEquals(preview.getPackageName() + ".provider", stream.getAuthority());
        preview.repostButton.performClick();
        // Repost starts an intent restricted to the messenger package.
        assertEquals("com.whatsapp", shadowOf(preview).getNextStartedActivity().getPackage());

        confirmDelete(preview);
        assertFalse(one.exists());
        assertEquals(1, preview.images.size());
        // After a delete the preview sets result code 10, which the hosting screens take as a
        // signal to list again.
        assertEquals(10, shadowOf(preview).getResultCode());

        // Sending code 10 back to the saved-status screen makes its first tab list again, leaving
        // only the remaining file.
        shadowOf(myStatus).receiveResult(request.intent, 10, new Intent());
        Host.idle();
        assertEquals(1, photos.files.size());

        // with every status deleted, repost has nothing to send and the preview closes
        confirmDelete(preview);
        // The second delete empties the pager; repost then has nothing to send and finishes the
        // preview.
        assertEquals(0, preview.images.size());
        preview.repostButton.performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void recentStatusDownloadsDeletesAndItsVideoPlays() throws IOException {
        RecentStatusTest.status(RecentStatusTest.WA, "clip.mp4", 2_000_000L);
        File photo = RecentStatusTest.status(RecentStatusTest.WA, "photo.jpg", 1_000_000L);
        RecentStatusTest.status(RecentStatusTest.WB, "business.jpg", 1_000_000L);
        // Both tree URIs go straight into preferences under wa_tree_uri and wb_tree_uri, so the
        // tabs list their folders on start without going through the picker.
        AppPreferences.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("wa_tree_uri", RecentStatusTest.tree(RecentStatusTest.WA).toString())
                .putString("wb_tree_uri", RecentStatusTest.tree(RecentStatusTest.WB).toString()).commit();
        RecentStatusActivity recent = Robolectric.buildActivity(RecentStatusActivity.class).setup().get();
        Host.idle();
        RecentStatusFragment messenger = (RecentStatusFragment) ((RecentStatusActivity.RecentStatusPagerAdapter) recent.viewPager.getAdapter()).fragments.get(0);

        // Row 0 is clip.mp4 (2,000,000), which is newer than photo.jpg.
        StatusPreviewActivity preview = tap(shadowOf(recent), messenger.adapter, 0);
        assertEquals(View.VISIBLE, preview.downloadButton.getVisibility());
        preview.downloadButton.performClick();
        assertEquals(preview.getString(R.string.saved_success), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(Environment.getExternalStorageDirectory(), MyStatusTest.SAVED + "Videos/clip.mp4").exists());

        // the video's page plays it; the photo's page has no play button
        View play = null;
        // Every page is scanned for a visible play button because only video pages show one; if
        // none were visible, play would stay null and the click would throw.
        for (int i = 0; i < preview.viewPager.getChildCount(); i++) {
            View candidate = preview.viewPager.getChildAt(i).findViewById(R.id.play);
            if (candidate.getVisibility() == View.VISIBLE) {
                play = candidate;
            }
        }
        play.performClick();
        Intent player = shadowOf(preview).getNextStartedActivity();
        assertEquals(StatusVideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The video path reaches the player through the static AppPreferences.currentVideoPath, so
        // the player is built only after this click.
        assertEquals(preview.images.get(0).path, AppPreferences.currentVideoPath);

        StatusVideoPlayerActivity playing = Robolectric.buildActivity(StatusVideoPlayerActivity.class, player).setup().get();
        assertEquals(AppPreferences.currentVideoPath, shadowOf((VideoView) playing.findViewById(R.id.displayVV)).getVideoPath());
        playing.findViewById(R.id.iv_back).performClick();
        assertTrue(playing.isFinishing());

        // Page 1 is photo.jpg.
        preview.viewPager.setCurrentItem(1);
        confirmDelete(preview);
        assertFalse(photo.exists());
        assertEquals(10, shadowOf(preview).getResultCode());

        // on result code 10 each tab lists again every status that is left
        shadowOf(recent).receiveResult(request.intent, 10, new Intent());
        Host.idle();
        // After code 10 the messenger tab holds only clip.mp4.
        assertEquals(1, messenger.files.size());
        BusinessStatusFragment business = (BusinessStatusFragment) ((RecentStatusActivity.RecentStatusPagerAdapter) recent.viewPager.getAdapter()).fragments.get(1);
        // The business fragment is called directly with 10 as both request and result code and
        // null data. It lists its own folder again and still finds one item.
        business.onActivityResult(10, 10, null);
        assertEquals(1, business.mediaItems.size());
    }
}
