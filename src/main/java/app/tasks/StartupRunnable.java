package app.tasks;

import com.telvalor.MainActivity;
import com.telvalor.ui.home.HomeFragment;

/** Runs when a page has finished; mode 1 stops the refresh spinner and tells the page the ghost mode. */
public final class StartupRunnable implements Runnable {
    public final HomeFragment fragment;
    public final int mode;

    public StartupRunnable(HomeFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 1) {
            fragment.swipeRefresh.setRefreshing(false);
            fragment.webView.loadUrl("javascript:ghostMode=" + MainActivity.ghostMode + ";");
        }
    }
}
