package sync;

/** Runs a sync; its Callback is told when it is done. */
public final class SyncRunner {
    public interface Callback {
        void done();
    }
}
