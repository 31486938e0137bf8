/*
 * Receives the value of an operation that succeeded.
 */
package tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
