package handlers;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.getghostify.R;

import java.util.Objects;

public final class RateUsDialogListener implements DialogInterface.OnClickListener {
    public final SurveyManager survey;
    public final Activity activity;

    public RateUsDialogListener(SurveyManager surveyManager, Activity activity) {
        this.survey = surveyManager;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SurveyManager surveyManager = this.survey;
        Activity activity = this.activity;
        Objects.requireNonNull(surveyManager);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.d(R.string.survey_satisfied_rate_us_title);
        builder.b(R.string.survey_satisfied_rate_us_desc);
        builder.c(R.string.survey_satisfied_rate_5_star, new RateStarsClickListener(surveyManager, activity));
        AlertController.AlertParams params = builder.a;
        params.l = params.a.getText(R.string.later);
        builder.a.m = LaterClickListener.instance;
        builder.e();
    }
}
