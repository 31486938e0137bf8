package app.collections;

/** Base of the sequence helpers (app.futures.FutureIterators). */
public class CollectionHelpers {
}
