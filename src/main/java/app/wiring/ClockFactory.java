/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class ClockFactory extends ValueFactory {
    public ClockFactory(Object... parts) { super(parts); }
}
