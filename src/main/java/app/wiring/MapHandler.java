/*
 * Declares one callback, reportFailures, which takes a raw Map.
 */
package app.wiring;

import java.util.Map;

public interface MapHandler {
    void reportFailures(Map map);
}
