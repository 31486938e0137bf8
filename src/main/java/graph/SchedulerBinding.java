package graph;

import app.wiring.ValueFactory;

public final class SchedulerBinding extends ValueFactory {
    public SchedulerBinding(Object... parts) { super(parts); }
}
