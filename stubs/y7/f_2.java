// Stands in for Firestore's DocumentSnapshot (obfuscated): instance a, key b, the document's fields if it exists.
package y7;

import java.util.HashMap;
import java.util.Map;

import com.google.firebase.firestore.FirebaseFirestore;

public final class f_2 {
    public final FirebaseFirestore a;
    public final d8.k_2 b;
    private final Map<String, Object> data;

    public f_2(FirebaseFirestore a, d8.k_2 b, Map<String, Object> data) {
        this.a = a;
        this.b = b;
        this.data = data;
    }

    public boolean a() {
        return data != null;
    }

    /** The fields, or null when the document does not exist; the int is how server timestamps read (none here). */
    public Map<String, Object> b(int serverTimestamps) {
        return data == null ? null : new HashMap<>(data);
    }
}
