package handlers;

import com.telvalor.ui.home.HomeFragment;

public final class HomeFragmentRunnable implements Runnable {
    public final int mode;
    public final HomeFragment fragment;

    public HomeFragmentRunnable(HomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                fragment.webView.loadUrl("javascript:document.getElementsByTagName('button')[0].click()");
                return;
            default:
                fragment.startAutoAuth(fragment.retryCount);
                return;
        }
    }
}
