/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class OptionalFactory extends ValueFactory {
    public OptionalFactory(Object... parts) { super(parts); }
}
