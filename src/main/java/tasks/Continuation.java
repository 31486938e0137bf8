package tasks;

/** Turns a completed task into the result of the task that follows it. */
public interface Continuation<T, R> {
    R then(Task<T> task) throws Exception;
}
