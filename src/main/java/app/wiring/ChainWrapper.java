/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class ChainWrapper extends ValueFactory {
    public ChainWrapper(Object... parts) { super(parts); }
}
