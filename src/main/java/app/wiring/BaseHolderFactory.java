/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class BaseHolderFactory extends ValueFactory {
    public BaseHolderFactory(Object... parts) { super(parts); }
}
