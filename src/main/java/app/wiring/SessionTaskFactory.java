package app.wiring;

public final class SessionTaskFactory extends ValueFactory {
    public SessionTaskFactory(Object... parts) { super(parts); }
}
