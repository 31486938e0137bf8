package core;

import async.AsyncQueue;

/** Firestore's client: its work runs on the queue. */
public class Client {
    public final AsyncQueue asyncQueue;

    public Client(AsyncQueue asyncQueue) {
        this.asyncQueue = asyncQueue;
    }

    public void verifyNotTerminated() {
        if (asyncQueue.isShutdown()) {
            throw new IllegalStateException("The client has already been terminated");
        }
    }
}
