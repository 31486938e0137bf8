package playcore;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import review.ReviewClient;
import review.ReviewDetails;
import review.ReviewException;

import tasks.TaskCompletionSource;

/** Asks the bound review service (transaction 1 with the package name) for the review details. */
public final class ReviewRequest implements Runnable {
    final ReviewClient client;
    final TaskCompletionSource source;
    final TaskCompletionSource failures;

    public ReviewRequest(ReviewClient client, TaskCompletionSource source, TaskCompletionSource failures) {
        this.client = client;
        this.source = source;
        this.failures = failures;
    }

    @Override
    public void run() {
        IBinder service = client.connection.service;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeString(client.packageName);
            if (service == null || !service.transact(1, data, reply, 0)) {
                fail(new ReviewException(-1));
                return;
            }
            reply.setDataPosition(0);
            Bundle details = reply.readBundle(getClass().getClassLoader());
            int error = details.getInt("error_code");
            if (error != 0) {
                fail(new ReviewException(error));
            } else {
                source.task.setResult(new ReviewDetails(details.getParcelable("confirmation_intent"),
                        details.getBoolean("is_review_no_op")));
            }
        } catch (RemoteException | RuntimeException e) {
            fail(new ReviewException(-100));
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    void fail(Exception e) {
        if (!failures.task.isComplete()) {
            failures.task.setException(e);
        }
    }
}
