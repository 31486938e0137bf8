/*
 * Lets the wrapped sequence be iterated at most once: the first iterator call atomically takes the
 * sequence and clears it, and any later call throws IllegalStateException.
 */
package app.futures;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/** A sequence that can be iterated once; a second use fails. */
public final class WrappedSequence<T> implements ItemSequence<T> {
    private final AtomicReference<ItemSequence<T>> sequence;

    public WrappedSequence(ItemSequence<T> sequence) {
        this.sequence = new AtomicReference<>(sequence);
    }

    @Override
    public Iterator<T> iterator() {
        ItemSequence<T> once = sequence.getAndSet(null);
        if (once == null) throw new IllegalStateException("This sequence can be iterated only once.");
        return once.iterator();
    }
}
