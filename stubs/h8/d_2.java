// Stands in for Firestore's AsyncQueue (obfuscated): async.AsyncQueue, c enqueues.
package h8;

public class d_2 extends async.AsyncQueue {
    public void c(Runnable task) {
        enqueue(task);
    }
}
