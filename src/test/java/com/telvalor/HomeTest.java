/*
 * Drives the home screen of a freshly started app through its WebView client, JavaScript bridge,
 * menu, refresh layout and back key. Checks the preference keys, analytics events, fragments,
 * dialogs and script URLs that follow. Covered are refresh, the ghostMode toggle, logout, back
 * navigation, login detection with the paywall sheet, the first tip, account fingerprinting,
 * blocking of seen requests, the trial's end, and the two-factor login assist with its retries.
 */
package com.telvalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.getghostify.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import app.main.UserRepository;
import handlers.DispatchRunnable;
import onboarding.OnboardingStepFragment;

// By name: the step2 test runs before the trial test, whose free blocks schedule more 5 s tip checks on the app's timer.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HomeTest extends AppTest {
    ShadowWebView web() {
        return Shadows.shadowOf(home.webView);
    }

    WebViewClient client() {
        return web().getWebViewClient();
    }

    /**
     * Asks the client about a main-frame POST with no headers. A null answer lets the WebView
     * fetch the URL itself, while a returned response replaces the fetch; that is how tests tell a
     * passed request from a blocked one.
     */
    WebResourceResponse request(String url) {
        return client().shouldInterceptRequest(home.webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "POST"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
    }

    /**
     * Sends down, move and up at x 10 with one shared timestamp. The down is at fromY and the
     * other two at toY, so 0 to 1000 is a long downward drag.
     */
    void pull(float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            home.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, action == MotionEvent.ACTION_DOWN ? fromY : toY, 0));
        }
    }

    String stepTitle(String tag) {
        OnboardingStepFragment step = (OnboardingStepFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return ((TextView) step.dialog.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void pullToRefreshReloadsAndStopsTheSpinner() {
        pull(0, 1000);
        assertEquals(1, web().getReloadInvocations());
        assertFalse(home.swipeRefresh.isRefreshing());
    }

    @Test
    public void ghostModeTogglesFromTheMenu() {
        Shadows.shadowOf(activity).clickMenuItem(R.id.menu_telvalor);
        assertTrue(MainActivity.ghostMode);
        assertEquals("javascript:ghostMode=true;", lastUrl());
        // The icon is checked only after idling, since its change is expected to arrive through
        // the main looper.
        idle();
        assertEquals(R.drawable.ic_ghost_on, Shadows.shadowOf(Shadows.shadowOf(activity).getOptionsMenu()
                .findItem(R.id.menu_telvalor).getIcon()).getCreatedFromResId());
        assertTrue(events().contains("ghost_clicked"));
        Shadows.shadowOf(activity).clickMenuItem(R.id.menu_telvalor);
        assertFalse(MainActivity.ghostMode);
    }

    @Test
    public void logoutClearsTheSession() {
        // Sets the same "3" that login detection sets, plus a session cookie, so logout has state
        // to clear.
        prefs().edit().putBoolean("3", true).commit();
        CookieManager.getInstance().setCookie("https://www.instagram.com/", "sessionid=1");
        Shadows.shadowOf(activity).clickMenuItem(R.id.menu_logout);
        assertFalse(prefs().getBoolean("3", true));
        assertNull(CookieManager.getInstance().getCookie("https://www.instagram.com/"));
        assertTrue(web().wasClearCacheCalled() && web().wasClearFormDataCalled() && web().wasClearHistoryCalled());
        assertEquals(1, web().getReloadInvocations());
    }

    @Test
    public void backGoesBackInThePageFirst() {
        // With page history, back goes back in the WebView and the activity stays; without it, the
        // activity finishes.
        web().setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, web().getGoBackInvocations());
        assertFalse(activity.isFinishing());
        web().setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginIsDetectedAndHomeShowsThePaywallOnce() {
        // A finished load of the one-tap page counts as a login.
        client().onPageFinished(home.webView, "https://www.instagram.com/accounts/onetap/?next=%2F");
        assertTrue(events().contains("login_success"));
        assertTrue(prefs().getBoolean("3", false));
        // The first home page after that is expected to clear history, show the ModalBottomSheet,
        // set "20" and push ghostMode false into the page.
        client().onPageFinished(home.webView, "https://www.instagram.com/");
        assertTrue(web().wasClearHistoryCalled());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet"));
        assertTrue(prefs().getBoolean("20", false));
        assertEquals("javascript:ghostMode=false;", lastUrl());
        // A later home page load must stop a running refresh and, as the count of 1 shows, add no
        // second sheet.
        home.swipeRefresh.setRefreshing(true);
        client().onPageFinished(home.webView, "https://www.instagram.com/");
        assertFalse(home.swipeRefresh.isRefreshing());
        assertEquals(1, activity.getSupportFragmentManager().fragments.stream().filter(f -> "ModalBottomSheet".equals(f.tag)).count());
    }

    @Test
    public void withoutThePaywallOnboardingHomeShowsTheFirstTip() {
        // With this remote default off, the home page shows the first onboarding step and no
        // sheet.
        config.RemoteConfig.getInstance().setDefaults(Map.of("show_paywall_onboarding", "false"));
        client().onPageFinished(home.webView, "https://www.instagram.com/");
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet"));
        assertEquals(activity.getString(R.string.onboarding_step_one_title), stepTitle("step1"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void fingerprintHashesAndCachesTheAccount() {
        bridge().p1("");
        assertFalse(prefs().contains("7"));
        bridge().p1("alice");
        // The account is cached under "7". This call is expected to store "1000000000" under "9"
        // and pa.a0_2.d of it under "10".
        bridge().p2("true-false");
        Map<String, Object> properties = FirebaseAnalytics.getInstance(activity).userProperties.values;
        // The d values of the account and of the stored number are set as the u_hed0 and f_hed0
        // user properties.
        assertEquals(pa.a0_2.d("alice"), properties.get("u_hed0"));
        assertEquals("alice", prefs().getString("7", null));
        assertEquals("1000000000", prefs().getString("9", null));
        assertEquals(pa.a0_2.d("1000000000"), prefs().getString("10", null));
        assertEquals(pa.a0_2.d("1000000000"), properties.get("f_hed0"));
    }

    @Test
    public void seenRequestsAreBlockedOnlyInGhostMode() throws Exception {
        // Outside ghostMode the seen URL is not intercepted.
        assertNull(request("https://i.instagram.com/api/v1/stories/reel/seen"));
        MainActivity.ghostMode = true;
        // In ghostMode it is answered with a response that has no data, "2" counts the block, and
        // free and general block events are logged.
        WebResourceResponse blocked = request("https://i.instagram.com/api/v1/stories/reel/seen");
        assertNull(blocked.getData());
        assertEquals(1, prefs().getInt("2", 0));
        assertEquals(3, prefs().getInt("14", 0));
        assertTrue(events().contains("free_seen_blocked") && events().contains("seen_blocked"));
        bridge().p4();
        assertTrue(events().contains("seen_blocked_1"));
        // With "13" set, the next block is logged as premium and still counted, taking "2" to 2.
        prefs().edit().putBoolean("13", true).commit();
        request("https://i.instagram.com/api/v1/stories/reel/seen");
        assertTrue(events().contains("premium_seen_blocked"));
        assertEquals(2, prefs().getInt("2", 0));
        // The step-two tip is not shown at once. The loop polls for up to 10 s (100 waits of 100
        // ms), idling the main looper after each wait so work posted there can run.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("step2"));
        for (int wait = 0; wait < 100 && activity.getSupportFragmentManager().findFragmentByTag("step2") == null; wait++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(activity.getString(R.string.onboarding_step_two_title), stepTitle("step2"));
        assertTrue(prefs().getBoolean("6", false));
        home.host = null;
        assertNull(request("https://i.instagram.com/api/v1/stories/reel/seen").getData());
    }

    @Test
    public void theTrialEndsAfterIfsBlockedStories() throws Exception {
        MainActivity.ghostMode = true;
        // Starting "2" at 4 leaves one block before 5. The counter is then expected to stay at 5
        // while the trial ends, the sheet appears and trial_ended is logged.
        prefs().edit().putInt("2", 4).commit();
        request("https://i.instagram.com/api/v1/stories/reel/seen");
        assertEquals(5, prefs().getInt("2", 0));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet"));
        request("https://i.instagram.com/api/v1/stories/reel/seen");
        assertTrue(UserRepository.getInstance().getUser().isTrialEnded());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet"));
        assertEquals(5, prefs().getInt("2", 0));
        request("https://i.instagram.com/api/v1/stories/reel/seen");
        assertTrue(events().contains("trial_ended"));
        assertEquals(5, prefs().getInt("2", 0));
        // The free blocks' 5 s tip checks run here, not in a later test
        CountDownLatch checked = new CountDownLatch(1);
        // On a java.util.Timer, tasks run one at a time on one thread in order of due time. This
        // task, due after 5001 ms, therefore fires only after the 5 s tip checks scheduled
        // earlier, and idle then runs what they posted to the main looper.
        DispatchRunnable.tipTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                checked.countDown();
            }
        }, 5001L);
        assertTrue(checked.await(10, TimeUnit.SECONDS));
        idle();
    }

    @Test
    public void loginAssistStartsAutoAuthAndRetries() {
        request("https://www.instagram.com/api/v1/web/accounts/login/ajax/");
        assertTrue(events().contains("login_attempt"));
        // After the two-factor SMS request, 3 s of looper time are expected to bring up the
        // auto-auth fragment and start AutoAuthService.
        request("https://www.instagram.com/api/v1/web/accounts/send_two_factor_login_sms/");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("auto-auth"));
        assertEquals(AutoAuthService.class.getName(),
                Shadows.shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
        // The bridge's p0 call with a title and message is expected to show the wait dialog after
        // 3 more seconds.
        bridge().p0("Two-factor", "Waiting for the code");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(home.authWaitDialog.isShowing());
        // p3 with "1" closes the dialog, clicks the page's second button through a script URL and
        // leaves AutoAuthService.status at 1.
        bridge().p3("1");
        assertFalse(home.authWaitDialog.isShowing());
        assertEquals("javascript:document.getElementsByTagName('button')[1].click()", lastUrl());
        assertEquals(1, AutoAuthService.status);
    }

    @Test
    public void failedAutoAuthReloadsUntilTheCountRunsOut() {
        bridge().p0("Two-factor", "Waiting for the code");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Each "-1" followed by 2 s of looper time is expected to reload the page once more while
        // the dialog stays open, for reloads 1 and 2.
        for (int reload = 1; reload < 3; reload++) {
            bridge().p3("-1");
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertEquals(reload, web().getReloadInvocations());
            assertTrue(home.authWaitDialog.isShowing());
        }
        // The third "-1" closes the dialog and shows an error toast instead of reloading.
        bridge().p3("-1");
        assertFalse(home.authWaitDialog.isShowing());
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }
}
