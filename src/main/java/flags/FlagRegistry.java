package flags;

import app.wiring.Flag;
import app.wiring.Flags;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final Map<Flag, Object> values = new ConcurrentHashMap<>(Map.of(Flags.REPORT_FAILURES, false));
}
