package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that runs listeners once it is done. */
public interface ObservableFuture<V> extends Future<V> {
    /** Runs {@code listener} on {@code executor} when done (at once if done already). */
    void addListener(Runnable listener, Executor executor);
}
