package app.wiring;

public final class SharedSource extends ValueFactory {
    public SharedSource(Object... parts) { super(parts); }
}
