/*
 * Forwards a task failure to the ResultCallback's onError with the exception's message, which is
 * null when the exception has none.
 */
package app.tasks;

import app.main.ResultCallback;

import tasks.OnFailureListener;

/** Reports a failed task to its ResultCallback. */
public final class PurchasesListener implements OnFailureListener {
    public final ResultCallback<?> callback;

    public PurchasesListener(ResultCallback<?> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {
        callback.onError(e.getMessage());
    }
}
