package handlers;

import android.os.Handler;

import androidx.fragment.app.FragmentManager;

import async.AsyncQueue;

import com.getghostify.R;
import com.telvalor.ui.home.HomeFragment;

import app.main.PreferenceCounter;

import indexing.BackfillTransaction;

import logging.Logger;

import onboarding.OnboardingStepFragment;

import persistence.IndexBackfiller;
import persistence.SqliteSchema;

public final class TaskRunnable  implements Runnable {
    public final int mode;
    public final Object payload;

    public TaskRunnable(Object payload, int mode) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                HomeFragment frag = (HomeFragment) payload;
                if (frag.loginAttempted && frag.retryCount == 0) {
                    new Handler().postDelayed(new HomeFragmentRunnable(frag, 1), 3000L);
                }
                return;
            case 1:
                DelayedCheckTask delayedCheckTask = (DelayedCheckTask) payload;
                delayedCheckTask.fragment.webView.goBack();
                OnboardingStepFragment stepFragment = new OnboardingStepFragment();
                stepFragment.iconRes = R.drawable.ic_unseen;
                stepFragment.titleRes = R.string.onboarding_step_two_title;
                stepFragment.descriptionRes = R.string.onboarding_step_two_desc;
                FragmentManager fragmentManager = delayedCheckTask.fragment.getActivity().getSupportFragmentManager();
                androidx.fragment.app.BackStackRecord fragmentTransaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
                fragmentTransaction.doAddOp(0, stepFragment, "step2", 1);
                fragmentTransaction.commit();
                PreferenceCounter counter = PreferenceCounter.getInstance();
                counter.prefs.edit().putBoolean("6", true).commit();
                return;
            case 2:
                IndexBackfiller.Scheduler scheduler = (IndexBackfiller.Scheduler) payload;
                IndexBackfiller indexBackfiller = scheduler.outer;

                int documentsWritten = ((Integer) indexBackfiller.persistence.runTransaction("Backfill Indexes", new BackfillTransaction(indexBackfiller))).intValue();
                Logger.log(1, "IndexBackfiller", "Documents written: %s", documentsWritten);
                scheduler.asyncQueue.enqueueAfterDelay(AsyncQueue.TimerId.INDEX_BACKFILL, IndexBackfiller.BACKFILL_DELAY, new TaskRunnable(scheduler, 2));
                return;
            case 3:
                SqliteSchema schema = (SqliteSchema) payload;
                schema.db.execSQL("CREATE TABLE remote_documents (path TEXT PRIMARY KEY, contents BLOB)");
                return;
            default:
                Throwable exception = (Throwable) payload;
                if (exception instanceof OutOfMemoryError) {
                    String message2 = "Firestore (24.2.2) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.";
                    OutOfMemoryError outOfMemoryError = new OutOfMemoryError(message2);
                    outOfMemoryError.initCause(exception);
                    throw outOfMemoryError;
                }
                String message = "Internal error in Cloud Firestore (24.2.2).";
                throw new RuntimeException(message, exception);
        }
    }
}
