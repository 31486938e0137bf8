package handlers;

import android.os.Handler;

import app.tasks.CallbackRunnable;

import com.telvalor.ui.home.HomeFragment;

import java.util.Objects;

public final class ShowRetryRunnable implements Runnable {
    public final HomeFragment.JsBridge owner;
    public final String url;
    public final String token;

    public ShowRetryRunnable(HomeFragment.JsBridge jsBridge, String str, String str2) {
        owner = jsBridge;
        url = str;
        token = str2;
    }

    @Override
    public final void run() {
        HomeFragment.JsBridge jsBridge = owner;
        String payload = url;
        String source = token;
        Objects.requireNonNull(jsBridge);
        new Handler().postDelayed(new CallbackRunnable(jsBridge,  payload, source, 1), 3000L);
    }
}
