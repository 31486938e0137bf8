// Stands in for Firestore's get-once listener (obfuscated; mode 1 is the one used): the first snapshot or error completes
// result, then the registration that registration's task gives is removed.
package y7;

import com.google.firebase.firestore.EventListener;

public final class e_2 implements EventListener<f_2> {
    private final i5.j_2<Object> result;
    private final i5.j_2<Object> registration;

    public e_2(i5.j_2<Object> result, i5.j_2<Object> registration, int mode) {
        this.result = result;
        this.registration = registration;
    }

    public void onEvent(f_2 snapshot, Exception error) {
        if (result.a.isComplete()) {
            return;
        }
        registration.a.e(h8.g_2.b, handle -> ((a8.x) handle).remove());
        if (error != null) {
            result.a(error);
        } else {
            result.b(snapshot);
        }
    }
}
