package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import tasks.TaskCompletionSource;

/** Completes the review flow's task when the dialog wrapper reports back, whatever the user chose. */
public final class ReviewResultReceiver extends ResultReceiver {
    final TaskCompletionSource source;

    public ReviewResultReceiver(Handler handler, TaskCompletionSource source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (!source.task.isComplete()) {
            source.task.setResult(null);
        }
    }
}
