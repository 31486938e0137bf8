// Stands in for the Firestore server: documents held in memory by path, listeners told of each change.
package a8;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LocalBackend {
    private final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final Map<String, List<e0_2>> listeners = new HashMap<>();
    /** A test's switch: while set, listens get an error and writes fail. */
    public boolean offline;

    public synchronized void listen(e0_2 listener) {
        if (offline) {
            listener.c.onEvent(null, new IllegalStateException("offline"));
            return;
        }
        String path = listener.a.path;
        listeners.computeIfAbsent(path, p -> new ArrayList<>()).add(listener);
        listener.a(documents.get(path));
    }

    public synchronized void unlisten(e0_2 listener) {
        List<e0_2> list = listeners.get(listener.a.path);
        if (list != null) {
            list.remove(listener);
        }
    }

    public synchronized void apply(List<e8.f_2> mutations) {
        if (offline) {
            throw new IllegalStateException("offline");
        }
        for (e8.f_2 mutation : mutations) {
            String path = mutation.a.s;
            Map<String, Object> document = mutation.apply(documents.get(path));
            documents.put(path, document);
            for (e0_2 listener : new ArrayList<>(listeners.getOrDefault(path, List.of()))) {
                listener.a(document);
            }
        }
    }
}
