/*
 * Touch handler for the web view that spots two quick taps near its bottom edge while the
 * container blocks focus to its children, and then shows a snackbar pointing the user to the
 * keyboard button. The first tap's time and x position are kept on the activity, so they persist
 * between events. It always returns false, so the web view still handles every touch.
 */
package app.web.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.velrabex.umatechnolog.statussaver.whatscan.velrabex.WAWebActivity;

import java.util.Objects;

public final class DoubleTapKeyboardListener implements View.OnTouchListener {

  public final WAWebActivity activity;
  public final WebView webView;

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    WAWebActivity activity = this.activity;
    WebView webView = this.webView;
    Objects.requireNonNull(activity);
    // For a 1100 px tall view, a
    // tap at y = 1000 is 100 px from the bottom, inside the 160 px band.
    if (activity.webViewContainer.getDescendantFocusability() == ViewGroup.FOCUS_BLOCK_DESCENDANTS && event.getAction() == MotionEvent.ACTION_DOWN && Math.abs(event.getY() - webView.getHeight()) < 160.0f) {
      // A second tap counts if it comes within 1300 ms and within 180 px horizontally of the
      // first; resetting lastTouchTime to 0 makes the next tap start a new pair.
      if (System.currentTimeMillis() - activity.lastTouchTime < 1300 && Math.abs(activity.lastTouchX - event.getX()) < 180.0f) {
        activity.runOnUiThread(new SnackbarMessageRunnable(activity, "Use the keyboard button on top to type"));
        activity.lastTouchTime = 0;
        return false;
      }
      activity.lastTouchTime = System.currentTimeMillis();
      activity.lastTouchX = event.getX();
    }
    return false;
  }

  public DoubleTapKeyboardListener(WAWebActivity activity, WebView webView) {
    this.activity = activity;
    this.webView = webView;
  }
}
