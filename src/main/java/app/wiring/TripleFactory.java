package app.wiring;

public final class TripleFactory extends ValueFactory {
    public TripleFactory(Object... parts) { super(parts); }
}
