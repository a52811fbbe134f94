/*
 * Click handler that builds and shows a logout confirmation dialog, reusing the no-internet dialog
 * layout with its header, message and yes button retitled. The yes button gets a
 * LogoutConfirmListener that holds this dialog, so the logout flow can dismiss it later. The no
 * button gets a DismissDialogListener.
 */
package app.web.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.velrabex.umatechnolog.statussaver.whatscan.R;
import com.velrabex.umatechnolog.statussaver.whatscan.velrabex.WAWebActivity;

import java.util.Objects;

public final class LogoutDialogListener implements View.OnClickListener {

  public final WAWebActivity activity;

  @Override
  public final void onClick(View view) {
    WAWebActivity webActivity = this.activity;
    Objects.requireNonNull(webActivity);
    Dialog dialog = new Dialog(webActivity, R.style.TransparentBackground);
    // No title bar; this must be requested before setContentView.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_nointernet);
    // Not cancelable, so back or an outside tap cannot close it; only the two buttons can.
    dialog.setCancelable(false);
    ((TextView) dialog.findViewById(R.id.dialog_conform_txt_header)).setText("Logout!");
    ((TextView) dialog.findViewById(R.id.dialog_conform_txt_message)).setText("Are you sure you want to logout?");
    Button btnYes = dialog.findViewById(R.id.dialog_conform_btn_yes);
    btnYes.setText("Logout");
    Button btnNo = dialog.findViewById(R.id.dialog_conform_btn_no);
    btnYes.setOnClickListener(new LogoutConfirmListener(webActivity, dialog));
    btnNo.setOnClickListener(new DismissDialogListener(dialog));
    dialog.show();
  }

  public LogoutDialogListener(WAWebActivity activity) {
    this.activity = activity;
  }
}
