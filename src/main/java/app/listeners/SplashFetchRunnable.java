/*
 * Downloads the text file at AppState.configUrl line by line and hands the lines to a
 * SplashConfigRunnable on the splash screen's UI thread.
 */
package app.listeners;

import com.velrabex.umatechnolog.statussaver.whatscan.SplashActivity;

import app.ads.AppState;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

public final class SplashFetchRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashFetchRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = activity;
        // Stays null unless the whole file is read, so any failure, even after some lines were
        // read, passes null rather than a partial config.
        ArrayList result = null;
        // AppState.configUrl is used as the URL of the config file.
        String configUrl = AppState.configUrl;
        ArrayList lines = new ArrayList();
        // The stream is closed however the read ends.
        try (InputStream openStream = new URL(configUrl).openConnection().getInputStream()) {
            // Decoded as UTF-8, with one list entry per line and the line endings removed.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openStream, "UTF-8"));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                lines.add(readLine);
            }
            result = lines;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted whether or not the fetch worked. The read above blocks on the network, so this
        // runnable belongs on a background thread, because Android rejects network calls on the
        // main thread.
        splashActivity.runOnUiThread(new SplashConfigRunnable(splashActivity, result));
    }
}
