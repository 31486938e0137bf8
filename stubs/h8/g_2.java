// Stands in for Firestore's Executors (obfuscated): b runs a task at once, on the calling thread.
package h8;

import java.util.concurrent.Executor;

public final class g_2 {
    public static final Executor b = Runnable::run;
}
