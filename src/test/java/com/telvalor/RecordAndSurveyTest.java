/*
 * Covers UserRepository's recovery from Firestore failures and the survey dialogs. The recovery
 * test turns LocalBackend.offline on and off around saves and fetches, and sync waits for
 * Firestore's async queue in between. The survey tests set preferences "13" to "16", call
 * bridge().p4 through seen, then click dialog buttons and read the intent the activity started.
 */
package com.telvalor;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.view.KeyEvent;

import com.android.vending.ReviewService;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import a8.LocalBackend;
import app.main.UserRepository;

/** The user record and the survey. */
public class RecordAndSurveyTest extends AppTest {
    private void seen() {
        // Idling lets anything p4 posted to the main looper run, so any dialog it raises is
        // showing before the test reads it.
        bridge().p4();
        idle();
    }

    private static void sync() throws InterruptedException {
        // A countdown queued behind earlier work runs only after that work, so waiting on it means
        // everything queued before has finished. The 5-second limit turns a stuck queue into a
        // test failure.
        CountDownLatch done = new CountDownLatch(1);
        FirebaseFirestore.b().i.asyncQueue.enqueue(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        idle();
    }

    /** A subscribed user's blocked request reaches the threshold; the answer, then the next dialog's yes. */
    private void ask(int answer) {
        // Each click is followed by idle so that the next dialog is showing before the loop reads
        // the latest one.
        prefs().edit().putBoolean("13", true).putInt("14", 97).commit();
        seen();
        for (int button : new int[]{answer, BUTTON_POSITIVE}) {
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            idle();
        }
    }

    private Intent started() {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void failedSaveAndFetchAreRetriedByTheNextGetUser() throws Exception {
        // ANDROID_ID is fixed to one value for the whole test.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
        LocalBackend backend = FirebaseFirestore.b().i.backend;
        // The save fails while offline. Going back online and calling getUser makes it retry the
        // save.
        backend.offline = true;
        UserRepository user = UserRepository.getInstance();
        user.getUser().setTrialEnded(true);
        user.saveUser();
        sync();
        backend.offline = false;
        user.getUser();
        sync();
        // A new repository starts its fetch offline, so the fetch fails and the first getUser
        // returns a user whose trial has not ended. After the next sync, the retried fetch has
        // brought back the saved value.
        UserRepository.instance = null;
        backend.offline = true;
        user = UserRepository.getInstance();
        sync();
        backend.offline = false;
        assertFalse(user.getUser().isTrialEnded());
        sync();
        assertTrue(user.getUser().isTrialEnded());
    }

    @Test
    public void theQuestionComesAtTheThresholdUnlessRatedOrFeedbackGivenAndKeepsTheBackKey() {
        // Starting at 94, no dialog appears on its own, nor while "15" or "16" is set. Only the
        // fourth call, with both cleared, shows the question.
        prefs().edit().putBoolean("13", true).putInt("14", 94).commit();
        seen();
        prefs().edit().putBoolean("15", true).commit();
        seen();
        prefs().edit().putBoolean("15", false).putBoolean("16", true).commit();
        seen();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        prefs().edit().putBoolean("16", false).commit();
        seen();
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        // The back key is consumed, and the question stays open until dismissed.
        assertTrue(question.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(question.isShowing());
        question.dismiss();
    }

    @Test
    public void fiveStarsWithoutTheStoreAppOpenTheStorePage() {
        // A positive answer records "15" and, with no store app installed, opens the store page
        // for the app by a market URI.
        ask(BUTTON_POSITIVE);
        assertTrue(prefs().getBoolean("15", false));
        assertEquals("market://details?id=com.getghostify", started().getDataString());
    }

    @Test
    public void fiveStarsWithTheStoreRunTheReviewFlow() {
        // Installing the store package and binding ReviewService to its component lets the in-app
        // review flow run. That flow starts Play Core's wrapper activity carrying a confirmation
        // intent.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        Shadows.shadowOf(activity.getPackageManager()).installPackage(store);
        Shadows.shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(store.packageName, ReviewService.class.getName()),
                Robolectric.setupService(ReviewService.class).onBind(null));
        ask(BUTTON_POSITIVE);
        Intent flow = started();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), flow.getComponent().getClassName());
        assertNotNull(flow.getParcelableExtra("confirmation_intent"));
    }

    @Test
    public void unsatisfiedUsersMailSupport() {
        // A negative answer records "16" and starts a mailto intent to the support address.
        ask(BUTTON_NEGATIVE);
        assertTrue(prefs().getBoolean("16", false));
        assertEquals("mailto:support@app.example", started().getDataString());
    }
}
