// Stands in for the ads SDK's verbose logger.
package q3;

import android.util.Log;

public final class d1_2 {
    public static void k(String msg) {
        Log.v("Ads", msg);
    }
}
