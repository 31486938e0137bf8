/*
 * Makes a ValueProvider whose single method returns the same given value on every call.
 */
package app.wiring;

public final class FixedProvider {
    public static ValueProvider of(Object value) {
        return () -> value;
    }
}
