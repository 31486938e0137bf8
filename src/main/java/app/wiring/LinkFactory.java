/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class LinkFactory extends ValueFactory {
    public LinkFactory(Object... parts) { super(parts); }
}
