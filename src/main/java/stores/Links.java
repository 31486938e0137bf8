/*
 * Builds a new ValueFactory from whatever parts are passed, typed as ValueProvider.
 */
package stores;

import app.wiring.ValueFactory;
import app.wiring.ValueProvider;

public final class Links {
    public static ValueProvider link(Object... parts) {
        return new ValueFactory(parts);
    }
}
