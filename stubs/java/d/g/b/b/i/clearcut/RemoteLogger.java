package d.g.b.b.i.clearcut;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the remote logging service, a system service that can't be had here. Each send
 * keeps the event that the setters built in sent; with the service disconnected, a send fails
 * with RemoteException as an IPC call would.
 */
public class RemoteLogger {
    public boolean connected = true;
    public final List<Event> sent = new ArrayList<>();
    private Event pending = new Event();

    public void setPayload(byte[] payload) throws RemoteException {
        pending.payload = payload;
    }

    public void setEventType(int eventType) throws RemoteException {
        pending.eventType = eventType;
    }

    public void setEventCode(int eventCode) throws RemoteException {
        pending.eventCode = eventCode;
    }

    public void setExtras(Bundle extras) throws RemoteException {
        pending.extras = extras;
    }

    public void send() throws RemoteException {
        if (!connected) {
            throw new RemoteException("remote logger is not connected");
        }
        pending.thread = Thread.currentThread();
        sent.add(pending);
        pending = new Event();
    }

    public static final class Event {
        public byte[] payload;
        public int eventType;
        public int eventCode;
        public Bundle extras;
        public Thread thread;
    }
}
