/*
 * Copies every item of an ItemSequence into an ArrayList, in iteration order, and returns it
 * through ListHelpers.toReadOnlyList.
 */
package app.futures;

import app.lists.ListHelpers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FutureHelper extends FutureIterators
{
    public static final <T> List<T> toList(ItemSequence<? extends T> sequence)
    {
        List itemList = new ArrayList();
        Iterator objs = sequence.iterator();
        while( objs.hasNext() )
        {
            itemList.add(objs.next());
        }
        return ListHelpers.toReadOnlyList(itemList);
    }

}
