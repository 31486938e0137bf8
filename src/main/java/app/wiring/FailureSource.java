/*
 * Declares a fetch that returns a ListenableFuture and takes a force flag.
 */
package app.wiring;

import com.google.common.util.concurrent.ListenableFuture;

public interface FailureSource {
    ListenableFuture<?> fetch(boolean force);
}
