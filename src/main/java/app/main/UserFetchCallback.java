/*
 * Adapts one delegate to three callback interfaces. Each method casts delegate to its own type, so
 * an instance works only through the interface that matches what it wraps. d turns a finished
 * document task into a UserObject for a ResultCallback, i copies a task's outcome into a task
 * source, and c forwards to l.
 */
package app.main;

import com.telvalor.dto.UserObject;

import g8.r_2;

import java.util.Map;
import java.util.Objects;

public final class UserFetchCallback implements i5.d_2, d3.b_2.a_2, i5.a_2, r_2.a_2 {

    public final Object delegate;

    public UserFetchCallback(Object delegate) {
        this.delegate = delegate;
    }

    // i5.d_2
    @Override
    public void d(i5.i_2 task) {
        ResultCallback callback = (ResultCallback)delegate;
        if (task.o()) {
            y7.f_2 document = (y7.f_2)task.k();
            UserObject user = null;
            // A missing document, or one whose data map is null, still reports success, with a
            // null user.
            if (document.a()) {

                Objects.toString(document.b(1));
                Map<String, Object> docData = document.b(1);
                if (docData != null) {
                    // The map is converted by h8.f_2.c together with a reference to the same
                    // document, built from document.b and document.a.
                    com.google.firebase.firestore.a_2 reference =
                            new com.google.firebase.firestore.a_2(document.b, document.a);
                    user = h8.f_2.c(docData, UserObject.class,
                            new h8.f_2.b_2(h8.f_2.c_2.d, reference));

                }
            }
            callback.onSuccess(user);
        } else {
            task.j().getMessage();
            // The exception message is read, but only the fixed text error reaches the callback.
            callback.onError("error");
        }
    }

    // i5.a_2
    @Override
    public Object i(i5.i_2 task) {
        i5.j_2 source = (i5.j_2)delegate;
        if (task.o()) {
            source.b(task.k());
        } else {
            Exception exception = task.j();
            // A failed task must carry an exception; a null one throws here instead of failing
            // source.
            Objects.requireNonNull(exception);
            source.a(exception);
        }
        return null;
    }

    // d3.b_2.a_2
    @Override
    public Object c() {
        return ((c3.d_2)delegate).l();
    }
}
