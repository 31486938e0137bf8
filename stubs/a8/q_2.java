// Stands in for Firestore's client (obfuscated): core.Client whose listens and writes go to the local backend.
package a8;

import java.util.List;

public class q_2 extends core.Client {
    public final h8.d_2 d_4;
    public final LocalBackend backend;

    public q_2(h8.d_2 queue, LocalBackend backend) {
        super(queue);
        d_4 = queue;
        this.backend = backend;
    }

    public void b() {
        verifyNotTerminated();
    }

    /** On the queue: the listener gets the document now and after each change. */
    public void listen(e0_2 listener) {
        backend.listen(listener);
    }

    public void stopListening(e0_2 listener) {
        d_4.c(() -> backend.unlisten(listener));
    }

    /** On the queue: applies the batch, then completes done. */
    public void write(List<e8.f_2> mutations, i5.j_2<Object> done) {
        try {
            backend.apply(mutations);
        } catch (RuntimeException e) {
            done.a(e);
            return;
        }
        done.b(null);
    }
}
