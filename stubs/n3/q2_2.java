// Stands in for the Mobile Ads SDK's init listener: marks the setup done and answers the queued listeners.
package n3;

import java.util.ArrayList;

public final class q2_2 {
    private final r2_2 manager;

    public q2_2(r2_2 manager) {
        this.manager = manager;
    }

    void a() {
        ArrayList<l3.b_2> waiting;
        synchronized (manager.a) {
            manager.c = false;
            manager.d = true;
            waiting = new ArrayList<>(manager.b);
            manager.b.clear();
        }
        l3.a_2 status = manager.b();
        for (l3.b_2 l : waiting) l.a(status);
    }
}
