/*
 * A subclass that passes its constructor arguments unchanged to ValueFactory and adds nothing.
 */
package app.wiring;

public final class AssemblyFactory extends ValueFactory {
    public AssemblyFactory(Object... parts) { super(parts); }
}
