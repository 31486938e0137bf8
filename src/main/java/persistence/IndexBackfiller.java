package persistence;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import async.AsyncQueue;
import c8.b0_2;
import d8.k_2;

/** Keeps the query index up to date with the remote documents, a batch at a time. */
public class IndexBackfiller {
    public static final long BACKFILL_DELAY = TimeUnit.MINUTES.toMillis(1);
    public final b0_2 persistence;
    /** Per document, the contents its index entries were written from. */
    public final Map<k_2, Object> index = new HashMap<>();
    public int maxDocumentsToProcess = 50;

    public IndexBackfiller(b0_2 persistence) {
        this.persistence = persistence;
    }

    /** Runs the backfill on the queue, every BACKFILL_DELAY. */
    public class Scheduler {
        public final IndexBackfiller outer = IndexBackfiller.this;
        public final AsyncQueue asyncQueue;

        public Scheduler(AsyncQueue asyncQueue) {
            this.asyncQueue = asyncQueue;
        }
    }
}
