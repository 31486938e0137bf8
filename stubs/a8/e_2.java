// Stands in for Firestore's AsyncEventListener (obfuscated): passes events on on its executor until muted.
package a8;

import java.util.concurrent.Executor;

import com.google.firebase.firestore.EventListener;

public final class e_2<T> implements EventListener<T> {
    private final Executor executor;
    private final EventListener<T> listener;
    private volatile boolean muted;

    public e_2(Executor executor, EventListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void onEvent(T value, Exception error) {
        executor.execute(() -> {
            if (!muted) {
                listener.onEvent(value, error);
            }
        });
    }

    public void mute() {
        muted = true;
    }
}
