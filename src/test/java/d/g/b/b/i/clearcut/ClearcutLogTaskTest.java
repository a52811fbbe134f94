/*
 * Checks under Robolectric that executing a ClearcutLogTask sends nothing when disabled, sends
 * payload and event code inline when enabled, hands the send to the executor when the background
 * flag is on, and logs a failed send.
 */
package d.g.b.b.i.clearcut;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.vendor.platform.services.api.client.config.FlagConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** ClearcutLogTask.execute() through the remote logger. */
@RunWith(RobolectricTestRunner.class)
public class ClearcutLogTaskTest {
    /**
     * Collects the Runnables given to the logger's executor without running them, so a test can
     * tell a deferred send from an inline one.
     */
    final List<Runnable> queued = new ArrayList<>();
    final RemoteLogger remoteLogger = new RemoteLogger();

    ClearcutLogTask task(boolean enabled) {
        ClearcutLogTask task = new ClearcutLogTask(new ClearcutLoggerCompat(queued::add, enabled, remoteLogger), new byte[]{1, 2, 3});
        task.eventCode = 42;
        return task;
    }

    /**
     * The override map lives on a static instance, so it is cleared after each test to leave the
     * flag off for the next.
     */
    @After
    public void resetFlag() {
        FlagConfig.instance.flagReader.overrides.clear();
    }

    @Test
    public void sendsPayloadAndEventCodeOnlyWhenEnabled() {
        task(false).execute();
        assertTrue(remoteLogger.sent.isEmpty());

        task(true).execute();
        assertEquals(1, remoteLogger.sent.size());
        RemoteLogger.Event event = remoteLogger.sent.get(0);
        assertArrayEquals(new byte[]{1, 2, 3}, event.payload);
        assertEquals(42, event.eventCode);
        // RemoteLogger records the thread that called send, so this shows that the flag-off path
        // sends inline.
        assertSame(Thread.currentThread(), event.thread);
        assertTrue(queued.isEmpty());
    }

    @Test
    public void sendsOnTheExecutorWhenTheFlagIsOn() {
        FlagConfig.instance.flagReader.overrides.put(Flags.logIpcTaskInBackgroundFromClearcutLogger, true);
        task(true).execute();
        assertTrue(remoteLogger.sent.isEmpty());
        assertEquals(1, queued.size());

        queued.get(0).run();
        assertEquals(42, remoteLogger.sent.get(0).eventCode);
    }

    @Test
    public void logsAFailedSend() {
        // A disconnected RemoteLogger throws RemoteException from send; execute must not pass it
        // on but log it under Logger.TAG.
        remoteLogger.connected = false;
        task(true).execute();
        assertTrue(remoteLogger.sent.isEmpty());
        assertEquals("Clearcut log failed", ShadowLog.getLogsForTag(Logger.TAG).get(0).msg);
    }
}
