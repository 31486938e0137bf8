/*
 * get returns only the first part, first calling it when it is a ValueProvider; all other parts
 * are ignored.
 */
package app.wiring;

public final class RelayFactory extends ValueFactory {
    public RelayFactory(Object... parts) { super(parts); }

    @Override
    public Object get() {
        Object first = parts[0];
        return first instanceof ValueProvider ? ((ValueProvider) first).get() : first;
    }
}
