package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** The result of an operation that completes once; each listener runs on its executor when it does. */
public class Task<T> {
    /** The main thread: where listeners added without an executor run. */
    public static final Executor MAIN = r -> new Handler(Looper.getMainLooper()).post(r);

    private boolean complete;
    private T result;
    private Exception exception;
    private List<Runnable> waiting = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized T getResult() {
        if (!complete || exception != null) {
            throw new IllegalStateException(complete ? "Task failed" : "Task is not yet complete", exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(T value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        whenDone(MAIN, () -> listener.onComplete(this));
        return this;
    }

    public <R> Task<R> continueWith(Executor ex, Continuation<T, R> c) {
        return chain(new Task<>(), ex, c);
    }

    /** Completes next with what c makes of this task once this one completes. */
    protected <R, N extends Task<R>> N chain(N next, Executor ex, Continuation<T, R> c) {
        whenDone(ex, () -> {
            try {
                next.setResult(c.then(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    /** Runs r on ex once the task completes, or at once when it already has. */
    protected void whenDone(Executor ex, Runnable r) {
        synchronized (this) {
            if (!complete) {
                waiting.add(() -> ex.execute(r));
                return;
            }
        }
        ex.execute(r);
    }

    private void finish(T value, Exception e) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            run = waiting;
            waiting = null;
        }
        run.forEach(Runnable::run);
    }
}
