package handlers;

import app.main.AppUtils;
import app.main.PreferenceCounter;

import com.telvalor.ui.home.HomeFragment;

import java.util.TimerTask;

public class DelayedCheckTask extends TimerTask {
    public final HomeFragment fragment;

    public DelayedCheckTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        PreferenceCounter counter = PreferenceCounter.getInstance();
        if (!counter.prefs.getBoolean("6", false)) {
            AppUtils.runOnMainThread(new TaskRunnable(this, 1));
        }
    }
}
