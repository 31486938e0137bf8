package bridge;

/** What a Source reports to. */
public interface Callback {
}
