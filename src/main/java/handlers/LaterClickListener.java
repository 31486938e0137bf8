package handlers;

import android.content.DialogInterface;

import app.main.PreferenceCounter;

public final class LaterClickListener implements DialogInterface.OnClickListener {
    public static final LaterClickListener instance = new LaterClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PreferenceCounter.getInstance().increment("14", -SurveyManager.THRESHOLD);
    }
}
