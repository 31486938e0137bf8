// Stands in for Firestore's memory mutation queue (obfuscated): b.s the documents its batches write, by key.
package c8;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class a0_2 {
    public final Refs b = new Refs();

    public static final class Refs {
        public final Sorted s = new Sorted();
    }

    public static final class Sorted extends TreeMap<d_2, Void> {
        /** The entries from the given one on, in order. */
        public Iterator<Map.Entry<d_2, Void>> r(d_2 from) {
            return tailMap(from, true).entrySet().iterator();
        }
    }
}
