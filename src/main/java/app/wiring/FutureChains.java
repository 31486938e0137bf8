/*
 * Delegates to Guava's Futures.catching. If input fails with the given exception type, the
 * fallback runs on executor and its result becomes the value; any other outcome passes through.
 */
package app.wiring;

import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public final class FutureChains {
    public static <V, X extends Throwable> ListenableFuture<V> catching(ListenableFuture<? extends V> input, Class<X> type, Function<? super X, ? extends V> fallback, Executor executor) {
        return Futures.catching(input, type, fallback, executor);
    }
}
