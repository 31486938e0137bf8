package handlers;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import app.main.PreferenceCounter;

import com.getghostify.R;

import java.util.Objects;

public final class FeedbackDialogListener implements DialogInterface.OnClickListener {
    public final SurveyManager survey;
    public final Activity activity;

    public FeedbackDialogListener(SurveyManager surveyManager, Activity activity) {
        this.survey = surveyManager;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SurveyManager surveyManager = this.survey;
        Activity activity = this.activity;
        Objects.requireNonNull(surveyManager);
        PreferenceCounter.getInstance().prefs.edit().putBoolean("16", true).commit();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.d(R.string.survey_unsatisfied_give_feedback_title);
        builder.b(R.string.survey_unsatisfied_give_feedback_desc);
        builder.c(R.string.survey_unsatisfied_give_feedback_title, new FeedbackClickListener(activity));
        AlertController.AlertParams params = builder.a;
        params.j = params.a.getText(R.string.cancel);
        builder.a.k = null;
        builder.e();
    }
}
