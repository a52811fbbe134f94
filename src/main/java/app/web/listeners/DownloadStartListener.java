/*
 * Download handler for the web view. If storage write permission is granted, it loads the
 * UrlBuilder form of the new URL and then of any earlier pending one. If not, it stores the URL on
 * the activity and requests the permission with request code 204. Only one pending URL is kept, so
 * a second refused download replaces the first.
 */
package app.web.listeners;

import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.DownloadListener;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velrabex.umatechnolog.statussaver.whatscan.velrabex.WAWebActivity;

public final class DownloadStartListener implements DownloadListener {

  public final WAWebActivity activity;

  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
    WAWebActivity activity = this.activity;
    if (ContextCompat.checkSelfPermission(activity.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
      activity.webView.loadUrl(UrlBuilder.build(url));
      String pendingUrl = activity.pendingDownloadUrl;
      if (pendingUrl != null) {
        activity.webView.loadUrl(UrlBuilder.build(pendingUrl));
      }
      // Cleared so a pending download is loaded only once and not again on the next granted
      // download.
      activity.pendingDownloadUrl = null;
    } else {
      activity.pendingDownloadUrl = url;
      // The permission is asked for at run time from Android 6 on
      boolean shouldRequest = false;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        shouldRequest = true;
      }
      if (shouldRequest) {
        ActivityCompat.requestPermissions(activity.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 204);
      }
    }
  }

  public DownloadStartListener(WAWebActivity activity) {
    this.activity = activity;
  }
}
