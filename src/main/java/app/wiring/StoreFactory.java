package app.wiring;

public final class StoreFactory extends ValueFactory {
    public StoreFactory(Object... parts) { super(parts); }
}
