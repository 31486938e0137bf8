/*
 * Two-way result callback: onSuccess gets the value and onError a message string.
 */
package app.main;

public interface ResultCallback<T> {

    void onSuccess(T result);

    void onError(String error);
}
