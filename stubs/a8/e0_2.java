// Stands in for Firestore's QueryListener (obfuscated): query a, listen options b, passes the document to c.
package a8;

import java.util.Map;

import com.google.firebase.firestore.EventListener;

public final class e0_2 {
    public final d0_2 a;
    public final l_2.a_2 b;
    public final EventListener<Map<String, Object>> c;

    public e0_2(d0_2 query, l_2.a_2 options, EventListener<Map<String, Object>> listener) {
        a = query;
        b = options;
        c = listener;
    }

    public void a(Map<String, Object> document) {
        c.onEvent(document, null);
    }
}
