/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class BusFactory extends ValueFactory {
    public BusFactory(Object... parts) { super(parts); }
}
