/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class PairFactory extends ValueFactory {
    public PairFactory(Object... parts) { super(parts); }
}
