/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class JoinFactory extends ValueFactory {
    public JoinFactory(Object... parts) { super(parts); }
}
