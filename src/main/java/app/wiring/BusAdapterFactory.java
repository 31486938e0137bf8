/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class BusAdapterFactory extends ValueFactory {
    public BusAdapterFactory(Object... parts) { super(parts); }
}
