/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class PrimaryRouteFactory extends ValueFactory {
    public PrimaryRouteFactory(Object... parts) { super(parts); }
}
