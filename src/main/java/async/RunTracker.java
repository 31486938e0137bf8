package async;

/** When its work last ran (ms since the epoch). */
public class RunTracker {
    public volatile long lastRunTime;
}
