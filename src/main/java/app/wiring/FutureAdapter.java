/*
 * Wraps a ListenableFuture as a Guava FluentFuture through FluentFuture.from, which makes the
 * chaining methods available.
 */
package app.wiring;

import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class FutureAdapter {
    public static <V> FluentFuture<V> from(ListenableFuture<V> future) {
        return FluentFuture.from(future);
    }
}
