/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class LayoutHolderFactory extends ValueFactory {
    public LayoutHolderFactory(Object... parts) { super(parts); }
}
