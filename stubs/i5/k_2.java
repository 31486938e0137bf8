// Stands in for Play Services' TaskExecutors (obfuscated): a is the main-thread executor.
package i5;

import java.util.concurrent.Executor;

public final class k_2 {
    public static final Executor a = tasks.Task.MAIN;
}
