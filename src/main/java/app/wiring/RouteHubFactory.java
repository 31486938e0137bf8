package app.wiring;

public final class RouteHubFactory extends ValueFactory {
    public RouteHubFactory(Object... parts) { super(parts); }
}
