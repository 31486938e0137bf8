package app.wiring;

public final class SessionBindingFactory extends ValueFactory {
    public SessionBindingFactory(Object... parts) { super(parts); }
}
