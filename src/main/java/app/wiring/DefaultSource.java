/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class DefaultSource extends ValueFactory {
    public DefaultSource(Object... parts) { super(parts); }
}
