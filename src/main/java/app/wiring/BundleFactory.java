/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class BundleFactory extends ValueFactory {
    public BundleFactory(Object... parts) { super(parts); }
}
