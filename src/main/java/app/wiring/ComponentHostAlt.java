/*
 * Whichever constructor is used, the builder starts from AltHostMessage's default instance.
 */
package app.wiring;

public final class ComponentHostAlt extends ProtoBuilder implements ProtoView {
    public ComponentHostAlt() {
        super(AltHostMessage.defaultInstance());
    }

    public ComponentHostAlt(HostOptions options) {
        super(AltHostMessage.defaultInstance());
    }
}
