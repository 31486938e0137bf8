// Stands in for the ads SDK's flags; d: report engine loads to the callback.
package app.wiring;

public final class go {
    public static final lo d = new lo(true);
}
