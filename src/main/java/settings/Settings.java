package settings;

import app.wiring.DefaultSource;

public class Settings {
    public static final DefaultSource defaultSource = new DefaultSource("settings default");
}
