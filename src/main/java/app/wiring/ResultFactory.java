/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class ResultFactory extends ValueFactory {
    public ResultFactory(Object... parts) { super(parts); }
}
