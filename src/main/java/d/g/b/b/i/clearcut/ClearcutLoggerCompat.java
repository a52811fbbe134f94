package d.g.b.b.i.clearcut;

import java.util.concurrent.Executor;

/**
 * What a ClearcutLogTask logs through: the remote logger, whether logging is enabled, and the
 * executor that takes the work off the caller's thread when the flag says so.
 */
public final class ClearcutLoggerCompat {
    public final Executor executor;
    public final boolean enabled;
    public final RemoteLogger remoteLogger;

    public ClearcutLoggerCompat(Executor executor, boolean enabled, RemoteLogger remoteLogger) {
        this.executor = executor;
        this.enabled = enabled;
        this.remoteLogger = remoteLogger;
    }
}
