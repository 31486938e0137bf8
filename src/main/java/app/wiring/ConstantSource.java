/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class ConstantSource extends ValueFactory {
    public ConstantSource(Object... parts) { super(parts); }
}
