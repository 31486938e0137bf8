// Stands in for the Mobile Ads SDK's executors: a on a background thread, b on the main looper.
package app.wiring;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class r40 {
    public static final Executor a = r -> {
        Thread t = new Thread(r, "ads");
        t.setDaemon(true);
        t.start();
    };
    public static final Executor b = r -> new Handler(Looper.getMainLooper()).post(r);
}
