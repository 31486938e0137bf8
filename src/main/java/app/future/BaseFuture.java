/*
 * Keeps one outcome in the volatile value field, which starts null and is written once under the
 * object's lock by complete. set, setException and cancel all go through complete. A null result
 * is stored as the NULL sentinel, and failures and cancellations are stored as wrapper objects, so
 * null alone means pending. Completing wakes threads blocked in get and hands the queued listeners
 * to their executors. Both get forms wait on the object's monitor and then decode value through
 * result.
 */
package app.future;

import app.concurrent.ObservableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future resolved once, by set, setException or cancel; listeners run when it is. */
public abstract class BaseFuture<V> implements ObservableFuture<V> {
    /** The value of a cancelled future. */
    public static final class Cancellation {
        public final boolean interrupt;

        Cancellation(boolean interrupt) {
            this.interrupt = interrupt;
        }
    }

    static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }

    /**
     * Stands for a null result, because a null value field would read as still pending.
     */
    private static final Object NULL = new Object();

    /** Null while pending; then the result, {@link #NULL}, a Failure or a Cancellation. */
    public volatile Object value;

    /**
     * Queued listener tasks; complete sets this to null, which is how addListener knows the future
     * is done.
     */
    private List<Runnable> listeners = new ArrayList<>();

    public boolean set(V result) {
        return complete(result == null ? NULL : result);
    }

    public boolean setException(Throwable throwable) {
        if (throwable == null) throw new NullPointerException();
        return complete(new Failure(throwable));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // The interrupt flag is only recorded in the Cancellation; nothing running is interrupted
        // here.
        return complete(new Cancellation(mayInterruptIfRunning));
    }

    private boolean complete(Object result) {
        List<Runnable> run;
        synchronized (this) {
            // Only the first completion takes effect; a later set, setException or cancel returns
            // false and changes nothing.
            if (value != null) return false;
            value = result;
            run = listeners;
            listeners = null;
            notifyAll();
        }
        // Listeners run after the lock is released, so a listener that calls back into this future
        // or blocks does not hold up threads waiting on the lock.
        for (Runnable listener : run) listener.run();
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (listeners != null) {
                listeners.add(task);
                return;
            }
        }
        // The future is already done, so the task runs at once on the calling thread, which hands
        // the listener to the executor.
        task.run();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (value == null) wait();
        }
        return result();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            // Rechecks after every wakeup against a deadline fixed once, so with a 2 second
            // timeout and a spurious wake after 1.5 s the next wait gets about 0.5 s. A zero or
            // negative timeout on a pending future throws at once.
            while (value == null) {
                long left = end - System.nanoTime();
                if (left <= 0) throw new TimeoutException("Waited " + timeout + " " + unit + " for " + this);
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return result();
    }

    @SuppressWarnings("unchecked")
    private V result() throws ExecutionException {
        Object v = value;
        if (v instanceof Cancellation) throw new CancellationException("Task was cancelled.");
        if (v instanceof Failure) throw new ExecutionException(((Failure) v).cause);
        return v == NULL ? null : (V) v;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Cancellation;
    }

    /** What a pending future shows in toString; null for nothing. */
    public String pendingToString() {
        return null;
    }

    @Override
    public String toString() {
        Object v = value;
        String state;
        if (v == null) {
            String info = pendingToString();
            state = "PENDING" + (info == null ? "" : ", info=[" + info + "]");
        } else if (v instanceof Cancellation) {
            state = "CANCELLED";
        } else if (v instanceof Failure) {
            state = "FAILURE, cause=[" + ((Failure) v).cause + "]";
        } else {
            state = "SUCCESS, result=[" + (v == NULL ? null : v) + "]";
        }
        return super.toString() + "[status=" + state + "]";
    }
}
