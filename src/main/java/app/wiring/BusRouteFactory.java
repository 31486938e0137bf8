/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class BusRouteFactory extends ValueFactory {
    public BusRouteFactory(Object... parts) { super(parts); }
}
