/*
 * Before each test, nulls the static instance of seven classes, resets ghostMode, fixes the device
 * id and starts MainActivity. Helpers run queued main-looper work, list analytics event names and
 * reach the preferences. Others read the home WebView's JavaScript interface and its last loaded
 * URL.
 */
package com.telvalor;

import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.telvalor.ui.home.HomeFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.main.AdManager;
import app.main.PreferenceCounter;
import app.main.UserRepository;
import app.tasks.BillingManager;
import config.RemoteConfig;

/** Base of the app's tests: a fresh start of MainActivity, with the app's singletons built anew. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected MainActivity activity;
    protected HomeFragment home;

    @Before
    public void startApp() throws Exception {
        // Nulling each class's static instance keeps objects made for an earlier test from being
        // reused here.
        for (Class<?> type : new Class<?>[]{PreferenceCounter.class, AdManager.class, BillingManager.class,
                UserRepository.class, RemoteConfig.class, FirebaseAnalytics.class, FirebaseFirestore.class}) {
            Field field = type.getDeclaredField("instance");
            // getDeclaredField also finds private fields, and setAccessible lets set write them.
            field.setAccessible(true);
            field.set(null, null);
        }
        // ghostMode is static, so a value left by another test would carry over.
        MainActivity.ghostMode = false;
        // The device id is fixed before the activity starts, so startup code sees the same value
        // in every test.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device");
        activity = Robolectric.setupActivity(MainActivity.class);
        home = activity.homeFragment;
    }

    protected static void idle() {
        // Runs what is already queued on the main looper, such as work posted through Task.MAIN.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    protected List<String> events() {
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, ?> event : FirebaseAnalytics.getInstance(activity).events) names.add(event.getKey());
        return names;
    }

    protected static SharedPreferences prefs() {
        return PreferenceCounter.getInstance().prefs;
    }

    protected HomeFragment.JsBridge bridge() {
        return (HomeFragment.JsBridge) Shadows.shadowOf(home.webView).getJavascriptInterface("ghosterface");
    }

    protected String lastUrl() {
        return Shadows.shadowOf(home.webView).getLastLoadedUrl();
    }
}
