package store;

/** A store operation; perform gives its result. */
public interface Operation {
    Object perform();
}
