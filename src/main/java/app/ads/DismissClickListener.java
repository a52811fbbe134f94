/*
 * Click handler holding the Dialog given at construction, for a button that just closes it, unlike
 * RateClickListener, which opens the store first.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Only closes the dialog; AppState.appOpenAdAllowed stays unchanged.
     */
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
