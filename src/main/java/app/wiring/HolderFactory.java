/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class HolderFactory extends ValueFactory {
    public HolderFactory(Object... parts) { super(parts); }
}
