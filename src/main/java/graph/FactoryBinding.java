package graph;

import app.wiring.ValueFactory;

public final class FactoryBinding extends ValueFactory {
    public FactoryBinding(Object... parts) { super(parts); }
}
