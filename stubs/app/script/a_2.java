// Stands in for Firestore's ReferenceSet (obfuscated): which keys each target or batch id holds.
package app.script;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import c8.d_2;
import d8.k_2;

public final class a_2 extends TreeSet<d_2> {
    /** Whether any id holds the key. */
    public boolean o(k_2 key) {
        d_2 first = ceiling(new d_2(key, Integer.MIN_VALUE));
        return first != null && first.a.equals(key);
    }

    /** The keys id holds. */
    public List<k_2> r(int id) {
        List<k_2> keys = new ArrayList<>();
        for (d_2 ref : this) {
            if (ref.b == id) {
                keys.add(ref.a);
            }
        }
        return keys;
    }

    /** Drops what id holds. */
    public void u(int id) {
        removeIf(ref -> ref.b == id);
    }
}
