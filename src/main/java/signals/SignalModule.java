/*
 * Exposes one shared ValueProvider, a ValueFactory given the single part "signals".
 */
package signals;

import app.wiring.ValueFactory;
import app.wiring.ValueProvider;

public final class SignalModule {
    public static final ValueProvider provider = new ValueFactory("signals");
}
