/*
 * A posted task that acts only in mode 1 and only while the fragment is attached to an activity.
 * It replaces the fragment's wait dialog with a new non-cancelable one showing the given title and
 * message, and resets reloadCount to RELOADS. Other modes do nothing.
 */
package app.tasks;

import android.app.AlertDialog;

import com.telvalor.ui.home.HomeFragment;

/** Mode 1: the page reported a sign-in step; shows it in a waiting dialog while the automatic sign-in retries. */
public final class CallbackRunnable implements Runnable {
    public static final int RELOADS = 3;
    public final HomeFragment.JsBridge bridge;
    public final String title;
    public final String message;
    public final int mode;

    public CallbackRunnable(HomeFragment.JsBridge bridge, String title, String message, int mode) {
        this.bridge = bridge;
        this.title = title;
        this.message = message;
        this.mode = mode;
    }

    @Override
    public void run() {
        HomeFragment fragment = bridge.outer;
        if (mode != 1 || fragment.getActivity() == null) {
            return;
        }
        // Dismisses any earlier dialog first, so only one stays on screen.
        if (fragment.authWaitDialog != null) {
            fragment.authWaitDialog.dismiss();
        }
        fragment.reloadCount = RELOADS;
        fragment.authWaitDialog = new AlertDialog.Builder(fragment.getActivity()).setTitle(title).setMessage(message)
                .setCancelable(false).show();
    }
}
