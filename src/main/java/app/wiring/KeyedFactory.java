/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class KeyedFactory extends ValueFactory {
    public KeyedFactory(Object... parts) { super(parts); }
}
