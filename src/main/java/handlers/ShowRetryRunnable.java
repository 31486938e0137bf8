package handlers;

import android.os.Handler;

import app.tasks.CallbackRunnable;

import com.telvalor.ui.home.HomeFragment;

import java.util.Objects;

public final class ShowRetryRunnable implements Runnable {
    public final HomeFragment.JsBridge owner;
    public final String title;
    public final String message;

    public ShowRetryRunnable(HomeFragment.JsBridge jsBridge, String title, String message) {
        owner = jsBridge;
        this.title = title;
        this.message = message;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(owner);
        new Handler().postDelayed(new CallbackRunnable(owner, title, message, 1), 3000L);
    }
}
