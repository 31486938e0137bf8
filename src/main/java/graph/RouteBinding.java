package graph;

import app.wiring.ValueFactory;

public final class RouteBinding extends ValueFactory {
    public RouteBinding(Object... parts) { super(parts); }
}
