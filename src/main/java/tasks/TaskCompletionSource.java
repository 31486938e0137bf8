package tasks;

/** Owns a task that its producer completes. */
public class TaskCompletionSource<T> {
    public final Task<T> task = new Task<>();
}
