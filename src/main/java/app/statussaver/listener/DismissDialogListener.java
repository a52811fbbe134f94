/*
 * Closes whichever dialog it is attached to. The single shared instance keeps no state, so any
 * number of dialogs can reuse it.
 */
package app.statussaver.listener;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
