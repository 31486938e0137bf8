package app.future;

/**
 * A future that is explicitly set from user code.
 */
public final class SettableFuture<V> extends BaseFuture<V>
{
    /**
     * Both overrides only forward to BaseFuture's implementation.
     */
    @Override
    public boolean set(final V value)
    {
        return super.set(value);
    }

    @Override
    public boolean setException(final Throwable throwable)
    {
        return super.setException(throwable);
    }
}
