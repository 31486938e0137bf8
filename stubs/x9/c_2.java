// Stands in for an outside library's static helpers: n0, the required-value check; q, the null check.
package x9;

public final class c_2 {
    private c_2() {
    }

    /** Fails when a required value was not set. */
    public static void n0(Object value, Class<?> type) {
        if (value == null) throw new IllegalStateException(type.getCanonicalName() + " must be set");
    }

    public static <T> T q(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
