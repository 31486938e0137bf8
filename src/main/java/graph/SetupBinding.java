package graph;

import app.wiring.ValueFactory;
import async.PendingResult;

public final class SetupBinding extends ValueFactory {
    public SetupBinding(Object... parts) { super(parts); }

    @Override
    public Object get() {
        return new PendingResult(super.get());
    }
}
