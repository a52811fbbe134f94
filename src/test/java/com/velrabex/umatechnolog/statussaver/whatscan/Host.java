package com.velrabex.umatechnolog.statussaver.whatscan;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.android.externalstorage.ExternalStorageProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

import app.ads.PrefsStore;

/** The host's part in the tests and the start example: what the system would set up. */
public final class Host {
    private Host() {
    }

    /** The shared-storage documents provider stand-in, registered as the system's. */
    public static void registerDocumentsProvider() {
        ProviderInfo info = new ProviderInfo();
        info.authority = ExternalStorageProvider.AUTHORITY;
        Robolectric.buildContentProvider(ExternalStorageProvider.class).create(info);
    }

    /** The manifest's ProcessLifecycleOwner provider, which Robolectric registers but does not create. */
    public static void startProcessLifecycle() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    /** AsyncTasks run their background part at once, so a screen's loads finish on idle(). */
    public static void runAsyncTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** A value in the store the splash fills from the remote config (ad ids, app version, link). */
    public static void config(String key, String value) {
        new PrefsStore(RuntimeEnvironment.getApplication()).editor.putString(key, value).commit();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
