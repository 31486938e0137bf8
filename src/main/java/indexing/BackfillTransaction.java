package indexing;

import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.function.Supplier;

import d8.k_2;
import persistence.IndexBackfiller;

/** One backfill: writes the index entries of new or changed documents, at most maxDocumentsToProcess; gives how many. */
public final class BackfillTransaction implements Supplier<Integer> {
    private final IndexBackfiller backfiller;

    public BackfillTransaction(IndexBackfiller backfiller) {
        this.backfiller = backfiller;
    }

    @Override
    public Integer get() {
        int written = 0;
        for (Map.Entry<k_2, Object> doc : new TreeMap<>(backfiller.persistence.z).entrySet()) {
            if (written == backfiller.maxDocumentsToProcess) {
                break;
            }
            if (!Objects.equals(backfiller.index.put(doc.getKey(), doc.getValue()), doc.getValue())) {
                written++;
            }
        }
        return written;
    }
}
