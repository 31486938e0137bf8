/*
 * Exposes a BaseFuture delegate through ObservableFuture while holding its Completer only weakly,
 * so the completer can be collected and its finalizer can fail this future. Get, isDone, listeners
 * and toString pass straight to the delegate. Cancel also detaches the completer and sets its
 * completion future.
 */
package app.future;

import app.concurrent.ObservableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CompleterFuture<T> implements ObservableFuture<T>
{
    /**
     * Weak so that holding this future does not keep the completer reachable; otherwise the
     * completer's finalize could not run while the future is in use.
     */
    public final WeakReference<Completer<T>> completerRef;

    public CompleterFuture(final Completer<T> completer)
    {
        this.completerRef = new WeakReference<>(completer);
    }

    public final BaseFuture<T> delegate = new BaseFuture<>()
    {
        @Override
        public String pendingToString()
        {
            final var completer = completerRef.get();
            // Describes the pending state by the completer's tag, or by a note once the weak
            // reference has been cleared.
            return completer == null ? "Completer object has been garbage collected," + " future will fail soon" : "tag=[" + completer.tag + "]";
        }
    };

    @Override
    public boolean cancel(final boolean mayInterruptIfRunning)
    {
        // Read before cancelling, so the completer stays strongly reachable for the cleanup below.
        final var completer = completerRef.get();
        final boolean cancelled = delegate.cancel(mayInterruptIfRunning);
        // Cleanup runs only when this call actually cancelled the delegate and the completer is
        // still alive; clearing future makes the completer's finalize skip the failure path.
        if (cancelled && completer != null)
        {
            completer.tag = null;
            completer.future = null;
            completer.completion.set(null);
        }
        return cancelled;
    }

    @Override
    public void addListener(Runnable runnable, Executor executor)
    {
        delegate.addListener(runnable, executor);
    }

    @Override
    public T get() throws InterruptedException, ExecutionException
    {
        return delegate.get();
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException
    {
        return delegate.get(timeout, unit);
    }

    @Override
    public boolean isDone()
    {
        return delegate.isDone();
    }

    @Override
    public boolean isCancelled()
    {
        // Tests the delegate's stored value for a Cancellation marker instead of asking the
        // delegate.
        return delegate.value instanceof BaseFuture.Cancellation;
    }

    @Override
    public String toString()
    {
        return delegate.toString();
    }
}
