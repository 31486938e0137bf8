package app.wiring;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

// One set: each single provider's value in list order, then every element of each collection provider's value.
public final class SetProvider implements ValueProvider {
    final List<ValueProvider> singles, collections;

    public SetProvider(List<ValueProvider> singles, List<ValueProvider> collections) {
        this.singles = singles;
        this.collections = collections;
    }

    @Override
    public Object get() {
        Set<Object> set = new LinkedHashSet<>();
        for (ValueProvider provider : singles) {
            set.add(provider.get());
        }
        for (ValueProvider provider : collections) {
            set.addAll((Collection<?>) provider.get());
        }
        return Collections.unmodifiableSet(set);
    }
}
