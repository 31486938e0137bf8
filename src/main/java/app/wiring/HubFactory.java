/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class HubFactory extends ValueFactory {
    public HubFactory(Object... parts) { super(parts); }
}
