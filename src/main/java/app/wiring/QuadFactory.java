/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class QuadFactory extends ValueFactory {
    public QuadFactory(Object... parts) { super(parts); }
}
