package handlers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import androidx.appcompat.widget.a0_2;

import app.main.PreferenceCounter;
import app.wiring.ReviewFlowLauncher;

import com.getghostify.R;

import java.util.Objects;

import playcore.ConnectTask;
import playcore.PlayLogger;
import playcore.ReviewRequest;
import playcore.ServiceConnectionManager;

import review.ReviewClient;
import review.ReviewException;

import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.Tasks;

public final class RateStarsClickListener implements DialogInterface.OnClickListener {
    public final SurveyManager survey;
    public final Activity activity;

    public RateStarsClickListener(SurveyManager surveyManager, Activity activity) {
        this.survey = surveyManager;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SurveyManager surveyManager = this.survey;
        Activity activity = this.activity;
        Objects.requireNonNull(surveyManager);
        PreferenceCounter.getInstance().prefs.edit().putBoolean("15", true).commit();
        if (PreferenceCounter.getInstance().prefs.getBoolean("11", false)) {
            surveyManager.openStorePage(activity);
        } else {
            ProgressDialog progressDialog = ProgressDialog.show(activity, "", activity.getResources().getString(R.string.loading), true, false);
            Context applicationContext = activity.getApplicationContext();
            if (applicationContext == null) {
                applicationContext = activity;
            }
            ReviewFlowLauncher reviewLauncher = new ReviewFlowLauncher(new ReviewClient(applicationContext));
            ReviewClient client = (ReviewClient) reviewLauncher.client;
            PlayLogger logger = ReviewClient.LOGGER;
            logger.info("requestInAppReview (%s)", client.packageName);
            Task task;
            if (client.connection == null) {
                Object[] args = new Object[0];
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    Log.e("PlayCore",
                            PlayLogger.format(logger.prefix, "Play Store app is either not installed or not the official version", args));
                }
                task = Tasks.forException(new ReviewException(-1));
            } else {
                TaskCompletionSource source = new TaskCompletionSource<>();
                ServiceConnectionManager connection = client.connection;
                ReviewRequest reviewRequest = new ReviewRequest(client, source, source);
                synchronized (connection.lock) {
                    connection.pendingSources.add(source);
                    source.task.addOnCompleteListener(new a0_2(connection, source, 18));
                }
                synchronized (connection.lock) {
                    if (connection.connectionCount.getAndIncrement() > 0) {
                        PlayLogger connectionLogger = connection.logger;
                        Object[] args = new Object[0];
                        Objects.requireNonNull(connectionLogger);
                        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                            Log.d("PlayCore", PlayLogger.format(connectionLogger.prefix, "Already connected to the service.", args));
                        }
                    }
                }
                ConnectTask connectTask = new ConnectTask(connection, source, reviewRequest);
                connection.getHandler().post(connectTask);
                task = source.task;
            }
            task.addOnCompleteListener(new ReviewResultListener(surveyManager, progressDialog, reviewLauncher, activity));
        }
    }
}
