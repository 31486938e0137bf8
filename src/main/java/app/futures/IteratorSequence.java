package app.futures;

import java.util.Iterator;

/** The items of one iterator, as a sequence. */
public final class IteratorSequence<T> implements ItemSequence<T> {
    private final Iterator<T> iterator;

    public IteratorSequence(Iterator<T> iterator) {
        this.iterator = iterator;
    }

    @Override
    public Iterator<T> iterator() {
        return iterator;
    }
}
