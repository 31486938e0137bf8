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
    public void onValue(Object newValues) {
        Client caller = (Client) callerRef;
        AtomicBoolean progress = (AtomicBoolean) this.progress;
        TaskCompletionSource manager = (TaskCompletionSource) this.manager;
        AsyncQueue activityRef = (AsyncQueue) this.activityRef;
        User newValues1 = (User) newValues;
        Objects.requireNonNull(caller);
        if (progress.compareAndSet(false, true)) {
            Assert.checkState(!manager.task.isComplete(), "Already fulfilled first user task");
            manager.task.setResult(newValues1);
            return;
        }
        activityRef.enqueue(new ModeRunnable(caller, newValues1, 3));
    }

    @Override
    public void onComplete(Task task) {
        SurveyManager surveyManager = (SurveyManager) callerRef;
        ProgressDialog show = (ProgressDialog) progress;
        ReviewFlowLauncher manager = (ReviewFlowLauncher) this.manager;
        Activity activity = (Activity) activityRef;
        Objects.requireNonNull(surveyManager);
        show.dismiss();
        if (task.isSuccessful()) {
            ReviewDetails details = (ReviewDetails) task.getResult();
            Objects.requireNonNull(manager);
            if (details.isSkipped()) {
                Tasks.forResult(null);
                return;
            }
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", details.getConfirmationIntent());
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            TaskCompletionSource source = new TaskCompletionSource<>();
            intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) manager.handler, source));
            activity.startActivity(intent);
            return;
        }
        if (task.getException() != null) {
            task.getException().getMessage();
        }
        surveyManager.openStorePage(activity);
    }
}
