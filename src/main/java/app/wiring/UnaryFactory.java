package app.wiring;

public final class UnaryFactory extends ValueFactory {
    public UnaryFactory(Object... parts) { super(parts); }
}
