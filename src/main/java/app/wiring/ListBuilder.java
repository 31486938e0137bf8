package app.wiring;

import java.util.ArrayList;
import java.util.List;

// Builds a provider of the list of its providers' values, the initial ones first.
public final class ListBuilder {
    final List<ValueProvider> initial;
    public final List<ValueProvider> items;

    public ListBuilder(int size, int initialSize) {
        items = new ArrayList<>(size);
        initial = new ArrayList<>(initialSize);
    }

    public void addInitial(ValueProvider provider) {
        initial.add(provider);
    }

    public void add(ValueProvider provider) {
        items.add(provider);
    }

    public ValueProvider build() {
        List<ValueProvider> all = new ArrayList<>(initial);
        all.addAll(items);
        return new ValueFactory(all.toArray());
    }
}
