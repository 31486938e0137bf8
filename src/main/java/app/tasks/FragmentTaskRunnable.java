package app.tasks;

import com.telvalor.ui.home.HomeFragment;

/** Mode 2: a login attempt was sent, so a two-factor page that follows starts the automatic sign-in afresh. */
public final class FragmentTaskRunnable implements Runnable {
    public final HomeFragment fragment;
    public final int mode;

    public FragmentTaskRunnable(HomeFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 2) {
            fragment.loginAttempted = true;
        }
    }
}
