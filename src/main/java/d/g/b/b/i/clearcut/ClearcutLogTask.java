/*
 * Sends a byte payload and event code through the logger's remote logger, either directly on the
 * calling thread or later on the logger's executor, as a flag chooses. Both methods lock the task,
 * so sends don't interleave.
 */
package d.g.b.b.i.clearcut;

import android.os.RemoteException;

public final class ClearcutLogTask {
    public final ClearcutLoggerCompat logger;

    public final byte[] payload;
    /**
     * Read only when log runs, so with the executor path the value at send time is what goes out.
     */
    public int eventCode;

    public ClearcutLogTask(ClearcutLoggerCompat logger, byte[] payload) {
        this.logger = logger;
        this.payload = payload;
    }

    public final synchronized void execute() {
        Flag flag = Flags.logIpcTaskInBackgroundFromClearcutLogger;
        // When the flag is on, logging is handed to the logger's executor.
        if (((Boolean) com.vendor.platform.services.api.client.config.FlagConfig.instance.flagReader.get(flag)).booleanValue()) {
            this.logger.executor.execute(this::log);
        } else {
            log();
        }
    }

    public final synchronized void log() {
        try {
            // A disabled logger drops the payload without error.
            if (logger.enabled) {
                logger.remoteLogger.setPayload(this.payload);
                // Type and extras are set on each send, so values left on the shared remote logger
                // don't carry over.
                this.logger.remoteLogger.setEventType(0);
                this.logger.remoteLogger.setEventCode(this.eventCode);
                this.logger.remoteLogger.setExtras(null);
                this.logger.remoteLogger.send();
            }
        } catch (RemoteException e) {
            // The failure is logged, not rethrown, so neither caller nor executor sees it.
            Logger.error("Clearcut log failed", e);
        }
    }
}
