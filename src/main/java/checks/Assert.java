package checks;

/** Internal consistency checks. */
public final class Assert {
    private Assert() {
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
