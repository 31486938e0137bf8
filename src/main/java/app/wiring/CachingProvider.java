/*
 * Calls its source only on the first successful get, then keeps that value, even a null one, and
 * drops the source. get is synchronized, so concurrent first calls share one fetch.
 */
package app.wiring;

public final class CachingProvider implements ValueProvider {
    private ValueProvider source;
    private Object value;

    private CachingProvider(ValueProvider source) {
        this.source = source;
    }

    public static ValueProvider wrap(ValueProvider source) {
        return new CachingProvider(source);
    }

    @Override
    public synchronized Object get() {
        if (source != null) {
            value = source.get();
            source = null;
        }
        return value;
    }
}
