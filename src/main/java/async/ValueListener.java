package async;

/** Told of each new value. */
public interface ValueListener<T> {
    void onValue(T value);
}
