package async;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Shared executors; BACKGROUND runs blocking work off the queue. */
public final class AsyncExecutors {
    public static final Executor BACKGROUND = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "FirestoreBackground");
        thread.setDaemon(true);
        return thread;
    });

    private AsyncExecutors() {
    }
}
