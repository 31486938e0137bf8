/*
 * Holds one shared Flag, REPORT_FAILURES, created when the class loads.
 */
package app.wiring;

public final class Flags {
    public static final Flag REPORT_FAILURES = new Flag();
}
