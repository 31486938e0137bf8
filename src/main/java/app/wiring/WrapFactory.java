package app.wiring;

public final class WrapFactory extends ValueFactory {
    public WrapFactory(Object... parts) { super(parts); }
}
