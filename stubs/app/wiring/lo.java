// Stands in for an SDK flag with its default value (a: set up ads on a background thread, b: on the UI thread).
package app.wiring;

public final class lo {
    public static final lo a = new lo(false), b = new lo(false);
    private final Object value;

    public lo(Object value) {
        this.value = value;
    }

    public Object f() {
        return value;
    }
}
