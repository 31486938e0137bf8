/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class RecorderFactory extends ValueFactory {
    public RecorderFactory(Object... parts) { super(parts); }
}
