package handlers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;

import app.wiring.ReviewFlowLauncher;

import async.AsyncQueue;
import async.ValueListener;

import auth.User;

import checks.Assert;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import common.ModeRunnable;

import core.Client;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import review.ReviewDetails;
import review.ReviewResultReceiver;

import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.Tasks;

public final class ReviewResultListener implements OnCompleteListener, ValueListener {
    public final Object callerRef;
    public final Object progress;
    public final Object manager;
    public final Object activityRef;

    public ReviewResultListener(Object callerRef, Object progress, Object manager, Object activityRef) {
        this.callerRef = callerRef;
        this.progress = progress;
        this.manager = manager;
        this.activityRef = activityRef;
    }

    @Override
    public void onValue(Object value) {
        Client client = (Client) callerRef;
        AtomicBoolean initialized = (AtomicBoolean) this.progress;
        TaskCompletionSource firstUser = (TaskCompletionSource) this.manager;
        AsyncQueue asyncQueue = (AsyncQueue) this.activityRef;
        User user = (User) value;
        Objects.requireNonNull(client);
        if (initialized.compareAndSet(false, true)) {
            Assert.checkState(!firstUser.task.isComplete(), "Already fulfilled first user task");
            firstUser.task.setResult(user);
            return;
        }
        asyncQueue.enqueue(new ModeRunnable(client, user, 3));
    }

    @Override
    public void onComplete(Task task) {
        SurveyManager surveyManager = (SurveyManager) callerRef;
        ProgressDialog progressDialog = (ProgressDialog) progress;
        ReviewFlowLauncher reviewLauncher = (ReviewFlowLauncher) this.manager;
        Activity activity = (Activity) activityRef;
        Objects.requireNonNull(surveyManager);
        progressDialog.dismiss();
        if (task.isSuccessful()) {
            ReviewDetails details = (ReviewDetails) task.getResult();
            Objects.requireNonNull(reviewLauncher);
            if (details.isSkipped()) {
                Tasks.forResult(null);
                return;
            }
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", details.getConfirmationIntent());
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            TaskCompletionSource source = new TaskCompletionSource<>();
            intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) reviewLauncher.handler, source));
            activity.startActivity(intent);
            return;
        }
        if (task.getException() != null) {
            task.getException().getMessage();
        }
        surveyManager.openStorePage(activity);
    }
}
