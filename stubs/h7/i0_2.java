// Stands in for an obfuscated library class: a is its shared executor service.
package h7;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class i0_2 {
    public static final ExecutorService a = Executors.newCachedThreadPool();
}
