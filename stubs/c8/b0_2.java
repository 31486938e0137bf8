// Stands in for Firestore's memory persistence (obfuscated): remote documents z, targets x, mutation queues u by
// user; a transaction tells its reference delegate when it starts and commits.
package c8;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public final class b0_2 {
    public final c0_2 z = new c0_2();
    public final d0_2 x = new d0_2();
    public final Map<auth.User, a0_2> u = new HashMap<>();
    public j0_2 delegate;

    public synchronized <T> T runTransaction(String name, Supplier<T> work) {
        if (delegate != null) {
            delegate.f();
        }
        try {
            return work.get();
        } finally {
            if (delegate != null) {
                delegate.a();
            }
        }
    }
}
