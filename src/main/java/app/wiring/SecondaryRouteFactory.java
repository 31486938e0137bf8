package app.wiring;

public final class SecondaryRouteFactory extends ValueFactory {
    public SecondaryRouteFactory(Object... parts) { super(parts); }
}
