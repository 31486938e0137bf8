// Shared part of the Mobile Ads stand-in's full-screen formats (y3.b_2, z3.a_2): loading and showing once.
package g3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.c_2;

public abstract class FullScreenAd {
    private c_2 callback;
    private boolean shown;

    /** Answers on the main looper, as the SDK does: the ad, or an error when context or unit id is missing. */
    protected static void load(Context context, String unit, f_2 request, r3.b_2 cb, FullScreenAd ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (context == null || unit == null || unit.isEmpty() || request == null) {
                cb.P(new k_2(1, "Invalid request"));
            } else {
                cb.S(ad);
            }
        });
    }

    public void c(c_2 callback) {
        this.callback = callback;
    }

    /** An ad shows once and needs an activity; otherwise the callback hears that the show failed. */
    protected boolean open(Activity activity) {
        if (activity == null || shown) {
            if (callback != null) callback.Q(new b_2(0, shown ? "The ad has already been shown" : "No activity"));
            return false;
        }
        shown = true;
        return true;
    }

    /** The ad was on screen and the user closed it. */
    protected void close() {
        if (callback != null) {
            callback.T();
            callback.O();
        }
    }
}
