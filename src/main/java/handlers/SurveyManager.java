package handlers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import app.main.PreferenceCounter;

import com.getghostify.R;

/** Counts the user's actions in "14" and, at THRESHOLD, asks once whether they are satisfied (until rated "15" or feedback "16"). */
public final class SurveyManager {
    /** Later takes 100 off the counter (ask again after as many actions as the first time), dismiss 200 (twice as many). */
    public static final int THRESHOLD = 100;
    /** The activity the question shows on (MainActivity sets it); none: nothing is shown. */
    public static Activity activity;
    static final SurveyManager instance = new SurveyManager();
    static android.app.AlertDialog question;

    public static void trackAction(int weight) {
        PreferenceCounter.getInstance().increment("14", weight);
        SharedPreferences prefs = PreferenceCounter.getInstance().prefs;
        Activity current = activity;
        if (current == null || prefs.getInt("14", 0) < THRESHOLD || prefs.getBoolean("15", false)
                || prefs.getBoolean("16", false)) {
            return;
        }
        current.runOnUiThread(() -> instance.ask(current));
    }

    void ask(Activity current) {
        if (current.isFinishing() || (question != null && question.isShowing())) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(current);
        builder.d(R.string.survey_question);
        builder.c(R.string.yes, new RateUsDialogListener(this, current));
        AlertController.AlertParams params = builder.a;
        params.j = current.getText(R.string.no);
        params.k = new FeedbackDialogListener(this, current);
        params.l = current.getText(R.string.not_now);
        params.m = DismissClickListener.instance;
        params.onKeyListener = BackKeyListener.instance;
        question = builder.e();
    }

    public void openStorePage(Activity activity) {
        String id = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }
}
