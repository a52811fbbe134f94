package app.statussaver.listener;

import android.content.DialogInterface;

import com.velrabex.umatechnolog.statussaver.whatscan.statussaver.StatusPreviewActivity;

/**
 * Stateless, so one shared instance serves every dialog; a tap only closes the dialog.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        int ZERO = StatusPreviewActivity.ZERO;
        dialog.dismiss();
    }
}
