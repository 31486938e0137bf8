/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class CacheFactory extends ValueFactory {
    public CacheFactory(Object... parts) { super(parts); }
}
