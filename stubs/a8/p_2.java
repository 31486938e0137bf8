// Stands in for Firestore's write runnable (obfuscated): on the queue, the client writes the batch.
package a8;

import java.util.List;

public final class p_2 implements Runnable {
    private final q_2 client;
    private final List<e8.f_2> writes;
    private final i5.j_2<Object> done;

    public p_2(q_2 client, List<e8.f_2> writes, i5.j_2<Object> done) {
        this.client = client;
        this.writes = writes;
        this.done = done;
    }

    public void run() {
        client.write(writes, done);
    }
}
