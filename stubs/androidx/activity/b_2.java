// Stands in for the obfuscated androidx.activity.b_2 provider factory: builds its value from the providers given.
package androidx.activity;

import app.wiring.ValueFactory;
import app.wiring.ValueProvider;

public final class b_2 {
    public static ValueProvider i(Object... parts) {
        return new ValueFactory(parts);
    }
}
