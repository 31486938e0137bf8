// Stands in for an outside library's static helpers; here only n0, the required-value check.
package x9;

public final class c_2 {
    private c_2() {
    }

    /** Fails when a required value was not set. */
    public static void n0(Object value, Class<?> type) {
        if (value == null) throw new IllegalStateException(type.getCanonicalName() + " must be set");
    }
}
