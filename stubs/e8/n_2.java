// Stands in for Firestore's SetMutation (obfuscated): replaces the whole document.
package e8;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import d8.r_2;

public final class n_2 extends f_2 {
    private final r_2 value;

    public n_2(d8.k_2 key, r_2 value, l_2 precondition, List<e_2> transforms) {
        super(key, precondition, transforms);
        this.value = value;
    }

    public Map<String, Object> apply(Map<String, Object> document) {
        return new HashMap<>(value.a);
    }
}
