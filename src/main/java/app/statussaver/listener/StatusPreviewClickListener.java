/*
 * Serves the controls of StatusPreviewActivity through one listener and picks the action by view
 * id: confirm and delete, copy to downloads, back, repost and share. Each file action works on the
 * entry at the pager's current page, so images and viewPager must agree on indexes. Delete hands
 * off to DeleteStatusConfirmListener and the shared DismissDialogListener. Repost and share both
 * build an ACTION_SEND intent that carries a content URI.
 */
package app.statussaver.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.velrabex.umatechnolog.statussaver.whatscan.R;
import com.velrabex.umatechnolog.statussaver.whatscan.statussaver.StatusPreviewActivity;

import app.util.AppPreferences;

import java.io.File;
import java.util.Objects;

public final class StatusPreviewClickListener implements View.OnClickListener {

    public final StatusPreviewActivity activity;

    @Override
    public final void onClick(View view) {
        StatusPreviewActivity activity = this.activity;
        Objects.requireNonNull(activity);

        int id = view.getId();

        String s = "video/*";
        switch (id) {
            case R.id.deleteIV:
                // With an empty list, delete, download, repost and share break out to finish()
                // below instead of returning.
                if (activity.images.size() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(R.string.confirm);
                    builder.setMessage(R.string.del_status);
                    String positiveText = activity.getResources().getString(R.string.yes);
                    DeleteStatusConfirmListener deleteListener = new DeleteStatusConfirmListener(activity);
                    builder.setPositiveButton(positiveText, deleteListener);
                    String negativeText = activity.getResources().getString(R.string.no);
                    DismissDialogListener dismissListener = DismissDialogListener.instance;
                    builder.setNegativeButton(negativeText, dismissListener);
                    // The dialog only asks; the file is deleted in DeleteStatusConfirmListener
                    // when the positive button is pressed.
                    builder.create().show();
                    return;
                }
                break;

            case R.id.downloadIV:
                if (activity.images.size() > 0) {
                    try {
                        // Any exception from the copy, not just an I/O one, is caught and shown as
                        // a long toast, and the screen stays open.
                        AppPreferences.copyToDownloads(activity, activity.images.get(activity.viewPager.getCurrentItem()).path);
                        Toast.makeText(activity,activity.getResources().getString(R.string.saved_success),Toast.LENGTH_SHORT).show();
                        return;
                    } catch (Exception e) {
                        Toast.makeText(activity, "Sorry we can't save this file. try with other file.", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                break;
            case R.id.iv_back:
                // Back defers to the activity's own onBackPressed, so the activity's back handling
                // applies.
                activity.onBackPressed();
                return;

            case R.id.repostIV: {
                if (activity.images.size() == 0) break;
                boolean isVideo = AppPreferences.isVideo(activity, activity.images.get(activity.viewPager.getCurrentItem()).path);
                String imagePath = activity.images.get(activity.viewPager.getCurrentItem()).path;
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.setType(!isVideo ? "image/*" : s);
                    Uri uri;
                    // Paths that already start with content are passed as they are. Other paths
                    // are taken as files and wrapped by FileProvider under the package name plus
                    // .provider, and getUriForFile throws if no such provider covers the file.
                    if (imagePath.startsWith("content")) {
                        uri = Uri.parse(imagePath);
                    } else {
                        uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", new File(imagePath));
                    }
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // repost goes straight to WhatsApp
                    intent.setPackage("com.whatsapp");
                    // Exceptions, such as no WhatsApp to take the send, are logged and told in a
                    // toast, and the screen stays open.
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Sorry we can't repost this file.", Toast.LENGTH_SHORT).show();
                }
                return;
            }

            case R.id.shareIV:
                if (activity.images.size() > 0) {
                    boolean isVideo = AppPreferences.isVideo(activity, activity.images.get(activity.viewPager.getCurrentItem()).path);
                    String imagePath = activity.images.get(activity.viewPager.getCurrentItem()).path;
                    // Unlike repost, share sets no package, so any app that takes ACTION_SEND for
                    // the type may receive it. Nothing here catches errors from getUriForFile or
                    // startActivity, so they propagate out of onClick.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    if (!isVideo) {
                        s = "image/*";
                    }
                    intent.setType(s);
                    Uri uri;
                    if (imagePath.startsWith("content")) {
                        uri = Uri.parse(imagePath);
                    } else {
                        uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", new File(imagePath));
                    }
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    activity.startActivity(intent);
                    return;
                }
                break;

            // Any other id returns without finishing the activity.
            default:
                return;
        }
        // Reached only through a break, that is, an empty list on delete, download, repost or
        // share.
        activity.finish();
    }

    public StatusPreviewClickListener(StatusPreviewActivity activity) {
        this.activity = activity;
    }
}
