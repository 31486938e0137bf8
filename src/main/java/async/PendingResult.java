package async;

import com.google.common.util.concurrent.AbstractFuture;

public final class PendingResult extends AbstractFuture<Object> {
    public PendingResult(Object value) {
        set(value);
    }
}
