/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class CompositeFactory extends ValueFactory {
    public CompositeFactory(Object... parts) { super(parts); }
}
