/*
 * Keeps the app-wide Context that other classes read, and posts work to the main thread.
 */
package app.main;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppUtils {

    public static Context appContext;

    public static void runOnMainThread(Runnable r) {

        new Handler(Looper.getMainLooper()).post(r);
    }
}
