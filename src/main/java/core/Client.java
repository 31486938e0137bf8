package core;

import async.AsyncQueue;

import auth.User;

import logging.Logger;

/** Firestore's client: its work runs on the queue, for the current user. */
public class Client {
    public final AsyncQueue asyncQueue;
    public volatile User user;

    public Client(AsyncQueue asyncQueue) {
        this.asyncQueue = asyncQueue;
    }

    public void verifyNotTerminated() {
        if (asyncQueue.isShutdown()) {
            throw new IllegalStateException("The client has already been terminated");
        }
    }

    /** On the queue: the client's work is for the new user from now on. */
    public void handleCredentialChange(User user) {
        Logger.log(1, "FirestoreClient", "Credential changed. Current user: %s", user.uid);
        this.user = user;
    }
}
