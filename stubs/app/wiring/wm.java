// Stands in for the Mobile Ads SDK's flag registry; no server flags here, so every flag keeps its default.
package app.wiring;

import android.content.Context;

public final class wm {
    /** Whether the setup may leave the calling thread. */
    public static final lo J9 = new lo(true);

    public static void a(Context context) {
    }
}
