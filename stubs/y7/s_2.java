// Stands in for Firestore's UserDataReader (obfuscated): a reads a POJO or map into fields to write.
package y7;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import a8.m0_2;
import app.wiring.dy;
import d8.o_2;
import d8.r_2;

public final class s_2 {
    public r_2 a(Object input, dy context) {
        Object value = h8.f_2.serialize(input);
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: " + input.getClass().getName());
        }
        Map<String, Object> fields = (Map<String, Object>) value;
        if (context.source == m0_2.MergeSet) {
            collect(fields, new ArrayList<>(), context.t);
        }
        return new r_2(fields);
    }

    /** Adds the path of every leaf field to the mask of a merge. */
    private static void collect(Map<String, Object> fields, List<String> prefix, Set<o_2> mask) {
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            List<String> path = new ArrayList<>(prefix);
            path.add(e.getKey());
            if (e.getValue() instanceof Map && !((Map<?, ?>) e.getValue()).isEmpty()) {
                collect((Map<String, Object>) e.getValue(), path, mask);
            } else {
                mask.add(new o_2(path));
            }
        }
    }
}
