/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class DispatchPairFactory extends ValueFactory {
    public DispatchPairFactory(Object... parts) { super(parts); }
}
