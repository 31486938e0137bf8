package app.futures;

import java.util.Iterator;

/** A sequence of items, read through its iterator. */
public interface ItemSequence<T> {
    Iterator<T> iterator();
}
