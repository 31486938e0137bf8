/*
 * Each get calls every provider in the map's iteration order and returns a fresh read-only map of
 * their results under the same keys, in that order. Values are fetched anew on every call and are
 * not cached.
 */
package app.wiring;

import collect.Capacity;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapProvider implements ValueProvider {
    final Map<Object, ValueProvider> providers;

    public MapProvider(Map<Object, ValueProvider> providers) {
        this.providers = providers;
    }

    @Override
    public Object get() {
        Map<Object, Object> values = new LinkedHashMap<>(Capacity.forSize(providers.size()));
        providers.forEach((key, provider) -> values.put(key, provider.get()));
        return Collections.unmodifiableMap(values);
    }
}
