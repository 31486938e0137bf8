/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class BusWrapFactory extends ValueFactory {
    public BusWrapFactory(Object... parts) { super(parts); }
}
