/*
 * Runs each task at once on the calling thread, before execute returns.
 */
package app.wiring;

import java.util.concurrent.Executor;

public enum InlineExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
