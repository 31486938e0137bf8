package handlers;

import android.content.DialogInterface;

import app.main.PreferenceCounter;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener instance = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PreferenceCounter.getInstance().increment("14", -2 * SurveyManager.THRESHOLD);
    }
}
