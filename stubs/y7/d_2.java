// Stands in for Firestore's document listener bridge (obfuscated): turns the document's fields into a snapshot.
package y7;

import java.util.Map;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.a_2;

public final class d_2 implements EventListener<Map<String, Object>> {
    private final a_2 reference;
    private final EventListener<f_2> listener;

    public d_2(a_2 reference, EventListener<f_2> listener) {
        this.reference = reference;
        this.listener = listener;
    }

    public void onEvent(Map<String, Object> document, Exception error) {
        listener.onEvent(error != null ? null : new f_2(reference.b, reference.a, document), error);
    }
}
