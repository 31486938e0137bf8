package shared;

import app.wiring.SharedSource;

public final class SharedBindings {
    public static final SharedSource source = new SharedSource("shared source");
}
