// Stands in for Firestore's Mutation (obfuscated): a write to the document with key a.
package e8;

import java.util.List;
import java.util.Map;

public abstract class f_2 {
    public final d8.k_2 a;
    public final l_2 b;
    public final List<e_2> c;

    protected f_2(d8.k_2 key, l_2 precondition, List<e_2> transforms) {
        a = key;
        b = precondition;
        c = transforms;
    }

    /** The document's fields after the write, from its fields before it (null if none). */
    public abstract Map<String, Object> apply(Map<String, Object> document);
}
