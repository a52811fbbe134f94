/*
 * Runs when the delete dialog is confirmed. It removes the file shown on the preview pager's
 * current page, then asks the activity to drop that entry through deleteCurrentStatus.
 */
package app.statussaver.listener;

import android.content.DialogInterface;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import com.velrabex.umatechnolog.statussaver.whatscan.statussaver.StatusPreviewActivity;

import java.io.File;
import java.util.Objects;

public final class DeleteStatusConfirmListener implements DialogInterface.OnClickListener {

    public final StatusPreviewActivity activity;

    @Override
    public final void onClick(DialogInterface di, int i) {
        StatusPreviewActivity activity = this.activity;

        Objects.requireNonNull(activity);
        di.dismiss();
        // A statusDownload of "download" means path is a plain file path. Any other value treats
        // path as a content URI, read through DocumentFile.
        if (activity.statusDownload.equals("download")) {
            File file = new File(activity.images.get(activity.viewPager.getCurrentItem()).path);
            // If the file is already gone, the method returns before deleteCurrentStatus, so the
            // page stays as it is.
            if (!file.exists()) {
                return;
            }
            file.delete();
        } else {
            DocumentFile documentFile = DocumentFile.fromSingleUri(activity, Uri.parse(activity.images.get(activity.viewPager.getCurrentItem()).path));
            if (!documentFile.exists()) {
                return;
            }
            documentFile.delete();
        }
        activity.deleteCurrentStatus(0);
    }

    public DeleteStatusConfirmListener(StatusPreviewActivity activity) {
        this.activity = activity;
    }
}
