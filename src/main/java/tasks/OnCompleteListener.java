/*
 * Receives the finished task itself, on the main thread when added through
 * Task.addOnCompleteListener.
 */
package tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
