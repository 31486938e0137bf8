/*
 * Pairs a producer-side handle with a CompleterFuture, a tag used in messages, and a completion
 * future. When finalized, it fails a still-pending future with GarbageCollectedException and sets
 * completion unless completed is true. Once clear has run, finalize does nothing, because future
 * and completion are both null.
 */
package app.future;

@SuppressWarnings("unchecked")
public final class Completer<T>
{
    public CompleterFuture<T> future;
    public boolean completed;
    public Object tag;

    public Completer()
    {
        this.completion = new SettableFuture<Void>();
    }

    /**
     * Completed when the future is cancelled, or when the completer is garbage collected without having been completed.
     */
    public SettableFuture<Void> completion;

    @Override
    public void finalize()
    {
        final var f = future;
        if (f != null && !f.isDone())
        {
            f.delegate.setException(new GarbageCollectedException("The completer object was garbage collected - this" + " future would otherwise never complete. The tag was: " + tag));
        }

        if (!completed && completion != null)
        {
            completion.set(null);
        }
    }

    public final void clear()
    {
        tag = null;
        future = null;
        completion = null;
    }
}
