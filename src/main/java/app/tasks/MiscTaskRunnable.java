package app.tasks;

import com.telvalor.ui.home.HomeFragment;

/** Mode 1: reloads the page, so the automatic sign-in tries again. */
public final class MiscTaskRunnable implements Runnable {
    public final HomeFragment fragment;
    public final int mode;

    public MiscTaskRunnable(HomeFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 1) {
            fragment.webView.reload();
        }
    }
}
