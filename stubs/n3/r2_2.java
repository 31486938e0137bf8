// Stands in for the Mobile Ads SDK's settings manager: one initialisation per process, listeners queued meanwhile.
package n3;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import app.wiring.bw;

public class r2_2 {
    private static final r2_2 instance = new r2_2();
    public final Object a = new Object();
    public final ArrayList<l3.b_2> b = new ArrayList<>();
    /** c: setup running; d: setup done. */
    public boolean c, d;
    public final Object e = new Object();
    public Service f;
    /** The request configuration. */
    public final Object g = new Object();

    public static r2_2 c() {
        return instance;
    }

    public void a(Context context) {
        if (f == null) f = new Service();
    }

    public l3.a_2 b() {
        synchronized (a) {
            return new l3.a_2(d);
        }
    }

    /** Runs the setup; the service answers the registered listener. */
    public void e(Context context) {
        synchronized (e) {
            f.start();
        }
    }

    /** The SDK's service side: takes the init listener and the adapter creator, starts the adapters. */
    public static class Service {
        q2_2 listener;
        bw adapters;

        public void T1(q2_2 l) throws RemoteException {
            listener = l;
        }

        public void I3(bw creator) throws RemoteException {
            adapters = creator;
        }

        void start() {
            if (listener != null) listener.a();
        }
    }
}
