/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class QueueFactory extends ValueFactory {
    public QueueFactory(Object... parts) { super(parts); }
}
