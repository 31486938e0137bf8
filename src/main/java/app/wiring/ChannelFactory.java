/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class ChannelFactory extends ValueFactory {
    public ChannelFactory(Object... parts) { super(parts); }
}
