package app.wiring;

import android.util.Log;
import com.google.common.base.Function;

// Logs a failure and recovers with no value.
public enum FailureHandler implements Function<Throwable, Object> {
    INSTANCE;

    @Override
    public Object apply(Throwable failure) {
        Log.w("FailureReporter", "Fetch failed", failure);
        return null;
    }
}
