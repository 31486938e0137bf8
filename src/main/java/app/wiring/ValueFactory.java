package app.wiring;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Builds a new read-only list each time: the value of each provider part, other parts as they are.
public class ValueFactory implements ValueProvider {
    final Object[] parts;

    public ValueFactory(Object... parts) {
        this.parts = parts;
    }

    @Override
    public Object get() {
        List<Object> values = new ArrayList<>(parts.length);
        for (Object part : parts) {
            values.add(part instanceof ValueProvider ? ((ValueProvider) part).get() : part);
        }
        return Collections.unmodifiableList(values);
    }
}
