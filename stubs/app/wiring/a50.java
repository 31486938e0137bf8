// Stands in for the Mobile Ads SDK's logger.
package app.wiring;

import android.util.Log;

public final class a50 {
    public static void b(String msg) {
        Log.d("Ads", msg);
    }

    public static void h(String msg, Throwable t) {
        Log.w("Ads", msg, t);
    }
}
