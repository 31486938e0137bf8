/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class EventChainFactory extends ValueFactory {
    public EventChainFactory(Object... parts) { super(parts); }
}
