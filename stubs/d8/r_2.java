// Stands in for Firestore's ObjectValue (obfuscated): a document's fields as plain values (nested maps, lists).
package d8;

import java.util.Map;

public final class r_2 {
    public final Map<String, Object> a;

    public r_2(Map<String, Object> a) {
        this.a = a;
    }
}
