/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class MergeFactory extends ValueFactory {
    public MergeFactory(Object... parts) { super(parts); }
}
