/*
 * Keeps a ReviewClient together with a Handler bound to the main looper, so work posted to the
 * handler runs on the main thread.
 */
package app.wiring;

import android.os.Handler;
import android.os.Looper;

import review.ReviewClient;

public final class ReviewFlowLauncher {
    public final ReviewClient client;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ReviewFlowLauncher(ReviewClient client) {
        this.client = client;
    }
}
