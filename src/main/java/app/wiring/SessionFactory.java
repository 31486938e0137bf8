package app.wiring;

public final class SessionFactory extends ValueFactory {
    public SessionFactory(Object... parts) { super(parts); }
}
