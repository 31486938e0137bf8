package logging;

import android.util.Log;

/** Firestore's log: level 1 is debug, 2 a warning; what is below level is dropped. */
public final class Logger {
    public static volatile int level = 2;

    private Logger() {
    }

    public static void log(int severity, String tag, String format, Object... args) {
        if (severity >= level) {
            Log.println(severity == 1 ? Log.DEBUG : Log.WARN, "Firestore", "[" + tag + "]: " + String.format(format, args));
        }
    }
}
