package handlers;

import android.os.Bundle;

import app.main.AppUtils;
import app.main.PreferenceCounter;
import app.main.UserRepository;
import app.tasks.BillingManager;

import async.AsyncExecutors;
import async.RunTracker;

import channel.ChannelHandle;

import com.telvalor.ui.home.HomeFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import config.RemoteConfig;

import java.util.Date;
import java.util.Objects;
import java.util.Timer;

import remote.CallProvider;
import remote.ProviderCallable;

import tasks.Tasks;

public final class DispatchRunnable implements Runnable {
    /** One timer thread for every delayed tip check, instead of a new thread per blocked seen event. */
    public static final Timer tipTimer = new Timer();
    public final int mode;
    public final Object payload;
    public final Object extra;

    public DispatchRunnable(Object payload, Object extra, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                    HomeFragment frag = (HomeFragment) payload;
                    String source = (String) extra;
                    Objects.requireNonNull(frag);
                    String suffix = "";
                    if ("js".equals(source)) {
                        suffix = "_1";
                    }
                    Objects.requireNonNull(BillingManager.getInstance());
                    if (PreferenceCounter.getInstance().prefs.getBoolean("13", false)) {
                        FirebaseAnalytics.getInstance(AppUtils.appContext).logEvent("premium_seen_blocked"+suffix, new Bundle());
                        FirebaseAnalytics.getInstance(AppUtils.appContext).logEvent("seen_blocked"+suffix, new Bundle());
                        SurveyManager.trackAction(3);
                    } else if (UserRepository.getInstance().getUser().isTrialEnded()) {
                        frag.onTrialEnded();
                    } else {
                        FirebaseAnalytics.getInstance(AppUtils.appContext).logEvent("free_seen_blocked"+suffix, new Bundle());
                        FirebaseAnalytics.getInstance(AppUtils.appContext).logEvent("seen_blocked"+suffix, new Bundle());
                        SurveyManager.trackAction(3);
                        // Free users get a limited number of blocked seen events before the trial ends
                        int pendingMarkedSeen = PreferenceCounter.getInstance().prefs.getInt("2", 0);
                        if (frag.pendingAutoAuthStatus < 0) {
                            frag.pendingAutoAuthStatus = (int) RemoteConfig.getInstance().getLong("ifs");
                        }
                        if (pendingMarkedSeen >= frag.pendingAutoAuthStatus) {
                            UserRepository.getInstance().getUser().setTrialEnded(true);
                            UserRepository.getInstance().saveUser();
                            frag.onTrialEnded();
                        } else {
                            PreferenceCounter.getInstance().increment("2", 1);
                        }
                        if (frag.getActivity() != null) {
                            tipTimer.schedule(new DelayedCheckTask(frag), 5000L);
                        }
                    }
                return;
            case 1:
                CallProvider callProvider = (CallProvider) payload;
                ChannelHandle channel = (ChannelHandle) extra;
                Objects.requireNonNull(callProvider);
                channel.release();
                callProvider.initTask = Tasks.call(AsyncExecutors.BACKGROUND, new ProviderCallable(callProvider, 0));
                return;
            default:
                RunTracker syncTask = (RunTracker) payload;
                Runnable runnable = (Runnable) extra;
                Objects.requireNonNull(syncTask);
                syncTask.lastRunTime = new Date().getTime();
                runnable.run();
                return;
        }
    }
}
