// Stands in for Firestore's PatchMutation (obfuscated): writes only the fields of its mask, keeps the others.
package e8;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import d8.o_2;
import d8.r_2;

/**
 * Writes only the fields named in the mask; unlike Firestore's PatchMutation, it ignores its
 * precondition and field transforms.
 */
public final class k_2 extends f_2 {
    private final r_2 value;
    private final d_2 mask;

    public k_2(d8.k_2 key, r_2 value, d_2 mask, l_2 precondition, List<e_2> transforms) {
        super(key, precondition, transforms);
        this.value = value;
        this.mask = mask;
    }

    public Map<String, Object> apply(Map<String, Object> document) {
        Map<String, Object> out = document == null ? new HashMap<>() : new HashMap<>(document);
        for (o_2 path : mask.a) {
            List<String> p = path.a;
            Object v = value.a;
            for (String name : p) {
                v = v instanceof Map ? ((Map<?, ?>) v).get(name) : null;
            }
            Map<String, Object> target = out;
            for (String name : p.subList(0, p.size() - 1)) {
                Object child = target.get(name);
                Map<String, Object> copy = new HashMap<>(child instanceof Map ? (Map<String, Object>) child : Map.of());
                target.put(name, copy);
                target = copy;
            }
            if (v == null) {
                target.remove(p.get(p.size() - 1));
            } else {
                target.put(p.get(p.size() - 1), v);
            }
        }
        return out;
    }
}
