package app.web.listeners;

import android.widget.Toast;

import com.velrabex.umatechnolog.statussaver.whatscan.velrabex.WAWebActivity;

import java.util.Objects;

/**
 * Wrapped as a Runnable so it can be posted with runOnUiThread from any thread.
 */
public final class ToastRunnable implements Runnable {

  public final WAWebActivity activity;
  public final String message;

  @Override
  public final void run() {
    WAWebActivity activity = this.activity;
    String message = this.message;
    Objects.requireNonNull(activity);
    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
  }

  public ToastRunnable(WAWebActivity activity, String message) {
    this.activity = activity;
    this.message = message;
  }
}
