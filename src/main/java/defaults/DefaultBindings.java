package defaults;

import app.wiring.Dispatcher;
import app.wiring.ValueFactory;
import app.wiring.ValueProvider;

public final class DefaultBindings {
    public static final Dispatcher dispatcher = new Dispatcher();
    public static final ValueProvider interceptor = new ValueFactory("default interceptor");
}
