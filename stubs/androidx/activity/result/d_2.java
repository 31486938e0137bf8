// Stands in for the obfuscated androidx.activity.result.d_2 provider factory: builds its value from the provider given.
package androidx.activity.result;

import app.wiring.ValueFactory;
import app.wiring.ValueProvider;

public final class d_2 {
    public static ValueProvider k(Object... parts) {
        return new ValueFactory(parts);
    }
}
