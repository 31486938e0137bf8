package pipes;

import app.wiring.ValueFactory;
import app.wiring.ValueProvider;

public final class Pipelines {
    public static ValueProvider build(Object... parts) {
        return new ValueFactory(parts);
    }
}
