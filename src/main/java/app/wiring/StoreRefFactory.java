package app.wiring;

public final class StoreRefFactory extends ValueFactory {
    public StoreRefFactory(Object... parts) { super(parts); }
}
