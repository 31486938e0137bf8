// Stands in for ExoPlayer's extractor output: u(id, type) gives the track output for an id, one per id.
package app.wiring;

import java.util.HashMap;
import java.util.Map;

public class b1_2 {
    public final Map<Integer, x1_2> tracks = new HashMap<>();

    public x1_2 u(int id, int type) {
        return tracks.computeIfAbsent(id, k -> new x1_2());
    }
}
