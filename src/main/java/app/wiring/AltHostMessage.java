/*
 * One shared instance, made at class load, is returned by every defaultInstance call.
 */
package app.wiring;

public final class AltHostMessage {
    private static final AltHostMessage DEFAULT = new AltHostMessage();

    public static AltHostMessage defaultInstance() {
        return DEFAULT;
    }
}
