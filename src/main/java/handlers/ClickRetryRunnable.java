package handlers;

import android.os.Handler;
import android.widget.Toast;

import app.tasks.MiscTaskRunnable;

import com.telvalor.ui.home.HomeFragment;

public final class ClickRetryRunnable implements Runnable {
    public final HomeFragment.JsBridge owner;
    public final int buttonIndex;

    public ClickRetryRunnable(HomeFragment.JsBridge jsBridge, int index) {
        owner = jsBridge;
        buttonIndex = index;
    }

    @Override
    public final void run() {
        if (buttonIndex >= 0) {
            owner.outer.authWaitDialog.dismiss();
            owner.outer.webView.loadUrl("javascript:document.getElementsByTagName('button')[" + buttonIndex + "].click()");
            owner.outer.startAutoAuth(1);
        } else {
            HomeFragment fragment =  owner.outer;
            fragment.reloadCount--;
            if (fragment.reloadCount <= 0) {
                fragment.authWaitDialog.dismiss();
                Toast.makeText(owner.outer.requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            } else {
                new Handler().postDelayed(new MiscTaskRunnable(fragment, 1), 2000L);
            }
        }
    }
}
