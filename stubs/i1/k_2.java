// Stands in for Room's shared statement: one compiled statement reused while not in use.
package i1;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class k_2 {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final g_2 db;
    public volatile m1.f_2 c;

    public k_2(g_2 db) {
        this.db = db;
    }

    public abstract String b();

    /** The shared statement when free (taking it), else a fresh one. */
    public m1.f_2 a() {
        if (!a.compareAndSet(false, true)) return new m1.f_2(db.db.compileStatement(b()));
        if (c == null) c = new m1.f_2(db.db.compileStatement(b()));
        return c;
    }

    public void c(m1.f_2 statement) {
        if (statement == c) a.set(false);
    }
}
