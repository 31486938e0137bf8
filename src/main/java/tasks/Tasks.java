/*
 * Each factory makes a fresh Task and completes it once through setResult or setException.
 * forResult and forException do so before returning. call returns at once and completes the task
 * when the executor runs the callable.
 */
package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Makes tasks: already completed ones, or one completed by a callable run on an executor. */
public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        Task<T> task = new Task<>();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    public static <T> Task<T> forResult(T value) {
        Task<T> task = new Task<>();
        task.setResult(value);
        return task;
    }

    public static <T> Task<T> forException(Exception e) {
        Task<T> task = new Task<>();
        task.setException(e);
        return task;
    }
}
