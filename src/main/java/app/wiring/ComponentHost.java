/*
 * Both constructors start the builder from the same default host message instance.
 */
package app.wiring;

import settings.Settings;

public final class ComponentHost extends ProtoBuilder implements ProtoView {
    public ComponentHost() {
        super(HostMessage.defaultInstance());
    }

    public ComponentHost(Settings settings) {
        super(HostMessage.defaultInstance());
    }
}
