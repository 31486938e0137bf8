/*
 * Adapts an Iterator into an ItemSequence by putting it in an IteratorSequence and then in a
 * WrappedSequence.
 */
package app.futures;

import app.collections.CollectionHelpers;

import java.util.Iterator;

public class FutureIterators extends CollectionHelpers
{
    public static final <T> ItemSequence<T> wrapIterator(Iterator<? extends T> iterator)
    {
        ItemSequence futureIterator = new IteratorSequence(iterator);
        ItemSequence futureIteratorOrSimulated;
        // Avoid wrapping a sequence that is already wrapped
        if( !(futureIterator instanceof WrappedSequence) )
        {
            futureIteratorOrSimulated = new WrappedSequence(futureIterator);
        } else
        {
            futureIteratorOrSimulated = futureIterator;
        }
        // The result is the WrappedSequence, or the IteratorSequence itself when that is already
        // one.
        return futureIteratorOrSimulated;
    }

}
