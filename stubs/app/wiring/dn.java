// Stands in for Tink's FIPS check: r(compatibility) tells whether an algorithm may run (1: not FIPS-approved).
package app.wiring;

public final class dn {
    /** Set when only FIPS-approved algorithms may run. */
    public static volatile boolean fipsOnly;

    public static boolean r(int compatibility) {
        return compatibility != 1 || !fipsOnly;
    }
}
