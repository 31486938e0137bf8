// Stands in for ExoPlayer's timestamp adjuster: offset b, last unadjusted time c, first sample time d(), offset e().
package app.wiring;

public class sm1 {
    public static final long UNSET = -9223372036854775807L;
    public long a = UNSET;
    public long b = UNSET;
    public long c = UNSET;

    public synchronized long d() {
        return a;
    }

    public synchronized long e() {
        return b;
    }
}
