/*
 * A stateless dialog button listener that only dismisses its dialog, shared through the single
 * INSTANCE created in the static initializer.
 */
package app.status.ui;

public final class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE;
    DismissDialogListener() {
        super();
    }
    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    static {
        INSTANCE = new DismissDialogListener();
    }
}
