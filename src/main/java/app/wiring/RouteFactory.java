package app.wiring;

public final class RouteFactory extends ValueFactory {
    public RouteFactory(Object... parts) { super(parts); }
}
