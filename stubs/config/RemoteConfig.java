/*
 * Only the shipped or set defaults are ever read; nothing is fetched from a server or activated,
 * as Firebase Remote Config does.
 */
package config;

import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

import app.main.AppUtils;

// Stands in for Firebase Remote Config (also called as t8.b_2 and app.config.RemoteConfig): values come from the
// defaults the app ships (an XML resource of <entry><key/><value/></entry>), which a caller may replace.
public final class RemoteConfig {
    static RemoteConfig instance;
    final Map<String, String> values = new HashMap<>();

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) instance = new RemoteConfig();
        return instance;
    }

    /** Loads the defaults from an XML resource, read with AppUtils.appContext's resources. */
    public synchronized void setDefaults(int xmlRes) {
        try (XmlResourceParser parser = AppUtils.appContext.getResources().getXml(xmlRes)) {
            String tag = null, key = null, value = null;
            for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
                if (ev == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) key = value = null;
                } else if (ev == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (ev == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (ev == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) values.put(key, value == null ? "" : value);
                    tag = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Bad remote config defaults resource " + xmlRes, e);
        }
    }

    /** Sets (replaces) the given values. */
    public synchronized void setDefaults(Map<String, ?> defaults) {
        // Merges key by key, unlike Firebase Remote Config, whose setDefaults replaces the whole
        // earlier default set.
        for (Map.Entry<String, ?> e : defaults.entrySet()) values.put(e.getKey(), String.valueOf(e.getValue()));
    }

    public synchronized String getString(String key) {
        String v = values.get(key);
        return v == null ? "" : v;
    }

    public boolean getBoolean(String key) {
        return getString(key).trim().toLowerCase().matches("1|true|t|yes|y|on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
