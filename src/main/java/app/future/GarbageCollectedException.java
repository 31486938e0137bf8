package app.future;

/** Fails a future whose completer was garbage collected before completing it. */
public final class GarbageCollectedException extends Exception {
    public GarbageCollectedException(String message) {
        super(message);
    }
}
