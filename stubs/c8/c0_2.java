// Stands in for Firestore's memory remote document cache (obfuscated): documents by key.
package c8;

import java.util.Collection;
import java.util.HashMap;

import d8.k_2;

public final class c0_2 extends HashMap<k_2, Object> {
    public void removeAll(Collection<k_2> keys) {
        keySet().removeAll(keys);
    }
}
