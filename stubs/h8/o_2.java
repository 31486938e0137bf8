// Stands in for Firestore's Util (obfuscated): a passes a task's result on, or fails with its exception.
package h8;

public final class o_2 {
    public static final i5.a_2 a = task -> {
        if (task.o()) {
            return task.k();
        }
        throw task.j();
    };
}
