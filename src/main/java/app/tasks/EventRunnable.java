package app.tasks;

import a8.e0_2;
import a8.q_2;

/** Client work run on its queue; mode 2 registers the query listener with the client. */
public final class EventRunnable implements Runnable {
    public final Object client;
    public final Object payload;
    public final int mode;

    public EventRunnable(Object client, Object payload, int mode) {
        this.client = client;
        this.payload = payload;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 2) {
            ((q_2) client).listen((e0_2) payload);
        }
    }
}
