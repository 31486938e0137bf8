/*
 * Each pair call wraps its parts in a new ValueFactory, returned as ValueProvider.
 */
package stores;

import app.wiring.ValueFactory;
import app.wiring.ValueProvider;

public final class Pairs {
    public static ValueProvider pair(Object... parts) {
        return new ValueFactory(parts);
    }
}
