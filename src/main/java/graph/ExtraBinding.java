package graph;

import app.wiring.ValueFactory;

public final class ExtraBinding extends ValueFactory {
    public ExtraBinding(Object... parts) { super(parts); }
}
