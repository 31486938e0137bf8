/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class DispatchFactory extends ValueFactory {
    public DispatchFactory(Object... parts) { super(parts); }
}
