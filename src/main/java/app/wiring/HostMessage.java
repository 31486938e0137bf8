/*
 * One shared instance, made at class load, is what defaultInstance returns.
 */
package app.wiring;

public final class HostMessage {
    private static final HostMessage DEFAULT = new HostMessage();

    public static HostMessage defaultInstance() {
        return DEFAULT;
    }
}
