/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class CoreFactory extends ValueFactory {
    public CoreFactory(Object... parts) { super(parts); }
}
