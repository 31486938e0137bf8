/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class FallbackFactory extends ValueFactory {
    public FallbackFactory(Object... parts) { super(parts); }
}
