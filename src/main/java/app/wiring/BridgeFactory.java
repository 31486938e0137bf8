/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class BridgeFactory extends ValueFactory {
    public BridgeFactory(Object... parts) { super(parts); }
}
