/*
 * Drives the subscription sheet through the home screen's showPaywall and checks its plan rows,
 * its purchase flow, its secondary button (skip or watch an ad) and the ad counters and deadline
 * it keeps in preferences. The helper open shows the sheet, runs the main looper, then finds the
 * sheet by its "ModalBottomSheet" tag. The helper config must run before open, because the sheet
 * reads RemoteConfig as it opens. The helpers row and tap read and click plan rows, and settle
 * waits for Firestore work to finish. The fields home and activity and the methods prefs, events
 * and idle come from AppTest.
 */
package com.telvalor;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.getghostify.R;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.firestore.FirebaseFirestore;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.main.AdManager;
import app.main.AppUtils;
import app.main.UserRepository;
import app.paywall.PlanAdapter;
import app.paywall.SubscriptionSheet;
import app.tasks.BillingManager;
import config.RemoteConfig;

/** The paywall, the watch-ad button and the ads, then the ad limit and the plan rows they rest on. */
public class PaywallTest extends AppTest {
    static final String WATCH = "Watch an ad to unlock 3 stories";

    /**
     * A fragment transaction commits later on the main looper, so the lookup runs only after idle;
     * without it the tag search would return null. It also returns null whenever showPaywall did
     * not add a sheet.
     */
    SubscriptionSheet open(boolean skip) {
        home.showPaywall(skip);
        idle();
        return (SubscriptionSheet) activity.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet");
    }

    /**
     * The overrides take effect only for sheets opened afterwards, which is why every test calls
     * this before open.
     */
    static void config(String key, Object value) {
        RemoteConfig.getInstance().setDefaults(Map.of(key, value));
    }

    /** A plan row's trial, price before the offer, final price and badge; hidden ones read "". */
    static String row(SubscriptionSheet sheet, int i) {
        // The index counts the list's current child views, not adapter positions. Every field,
        // hidden or not, is followed by '|', so "||$4.99 / month||" means no trial, no old price,
        // a final price and no badge.
        View row = sheet.binding.planList.getChildAt(i);
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.freeTrial, R.id.priceBeforeOffer, R.id.finalPrice, R.id.offerPercent}) {
            TextView t = row.findViewById(id);
            s.append(t.getVisibility() == View.VISIBLE ? t.getText() : "").append('|');
        }
        return s.toString();
    }

    static void tap(View list, View row) {
        // Down and up share one timestamp and land one pixel inside the row's top-left corner. Row
        // coordinates are relative to the list, which matches where the list expects the touch, so
        // the list treats the pair as a click on that row.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, action, row.getLeft() + 1, row.getTop() + 1, 0));
        }
        idle();
    }

    /** Lets the Firestore worker finish what is queued, then the main looper. */
    static void settle() throws InterruptedException {
        // If the latch does not count down within 5 seconds, the assertion fails the test rather
        // than letting it hang. The looper is then idled so that main-thread callbacks from the
        // finished work run too.
        CountDownLatch done = new CountDownLatch(1);
        FirebaseFirestore.b().i.d_4.c(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        idle();
    }

    @Test
    public void paywallSellsPlansAndStaysUnpaidUntilTheStoreApproves() throws Exception {
        SubscriptionSheet sheet = open(false);
        // Asking for the paywall a second time must not stack a second sheet on the first.
        home.showPaywall(false);
        assertEquals(1, activity.getSupportFragmentManager().fragments.stream().filter(f -> f instanceof SubscriptionSheet).count());
        // With the default products, the monthly row comes first and has no trial or badge. The
        // yearly row is preselected, so the button offers the trial.
        assertEquals("||$4.99 / month||", row(sheet, 0));
        assertEquals("1 week free trial, then|44.69|  $29.99 / year|Save 49%|", row(sheet, 1));
        assertTrue(sheet.binding.planList.getChildAt(1).isSelected());
        assertEquals("Try for free", sheet.binding.subscriptionButton.getText().toString());
        // Choosing the row with no trial switches the button label to "Subscribe".
        tap(sheet.binding.planList, sheet.binding.planList.getChildAt(0));
        assertTrue(sheet.binding.planList.getChildAt(0).isSelected());
        assertEquals("Subscribe", sheet.binding.subscriptionButton.getText().toString());
        // The click only starts a purchase: preference "13" stays false and the sheet is not done
        // until the store reports back.
        sheet.binding.subscriptionButton.performClick();
        idle();
        assertFalse(prefs().getBoolean("13", false));
        assertFalse(sheet.isDone);
        // BillingResult's constructor is not public, so reflection builds an error result to feed
        // to onPurchasesUpdated.
        Constructor<BillingResult> result = BillingResult.class.getDeclaredConstructor(int.class, String.class);
        result.setAccessible(true);
        BillingManager.getInstance().onPurchasesUpdated(
                result.newInstance(BillingClient.BillingResponseCode.DEVELOPER_ERROR, "Item unavailable"), null);
        // A failed update shows the result's debug message in errorText, and the sheet stays open.
        assertEquals(View.VISIBLE, sheet.binding.errorText.getVisibility());
        assertEquals("Item unavailable", sheet.binding.errorText.getText().toString());
        // Only after the billing client approves the purchase does "13" turn true, the done
        // section appear and the button read "Done".
        BillingManager.getInstance().billingClient.approvePendingPurchase();
        idle();
        assertTrue(prefs().getBoolean("13", false));
        assertEquals(View.VISIBLE, sheet.binding.doneSection.getVisibility());
        assertEquals("Done", sheet.binding.subscriptionButton.getText().toString());
    }

    @Test
    public void emptyPlanListToastsAndDismissalShowsTheFirstTimeTip() {
        config("products", "[]");
        // Preference "3" is set before opening as part of this scenario. With no products, the
        // sheet shows a toast, and its button then dismisses it and shows the "step1" fragment.
        prefs().edit().putBoolean("3", true).commit();
        SubscriptionSheet sheet = open(false);
        assertEquals("Nothing to buy", ShadowToast.getTextOfLatestToast());
        sheet.binding.subscriptionButton.performClick();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet"));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("step1"));
    }

    @Test
    public void watchingAnAdUnlocksStoriesAndClosesThePaywall() throws Exception {
        // Example: "2" starts at 5, and one watched ad leaves it at 2, three lower, matching the
        // three stories the button promises. "17" goes from 0 to 1.
        prefs().edit().putInt("2", 5).commit();
        UserRepository.getInstance().getUser().setTrialEnded(true);
        UserRepository.getInstance().saveUser();
        MaterialButton button = open(false).binding.secondaryButton;
        assertEquals(WATCH, button.getText().toString());
        button.performClick();
        idle();
        assertTrue(events().contains("ad_button_clicked"));
        assertEquals(2, prefs().getInt("2", 0));
        assertEquals(1, prefs().getInt("17", 0));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet"));
        // Clearing the singleton forces a fresh UserRepository. Once settle has let Firestore
        // answer, the reloaded user no longer has an ended trial, which shows the reset was
        // written remotely and not only held in memory.
        UserRepository.instance = null;
        UserRepository.getInstance();
        settle();
        assertFalse(UserRepository.getInstance().getUser().isTrialEnded());
    }

    @Test
    public void skipClosesThePaywallAndAdsOffHideTheAdButton() {
        // Opened with skip=true, the secondary button reads "Skip" and closes the sheet. With
        // ads_enabled set to false, the button is gone entirely.
        MaterialButton button = open(true).binding.secondaryButton;
        assertEquals("Skip", button.getText().toString());
        button.performClick();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet"));
        config("ads_enabled", false);
        assertEquals(View.GONE, open(false).binding.secondaryButton.getVisibility());
    }

    @Test
    public void adsLoadOnOpenAndReloadAfterAShowOrAFailedShow() {
        SubscriptionSheet sheet = open(false);
        AdManager ads = AdManager.getInstance();
        y3.b_2 ad = ads.rewardedAd;
        assertNotNull(ads.interstitialAd);
        // The click uses up the rewarded ad at once, and the following idle loads a new instance.
        sheet.binding.secondaryButton.performClick();
        assertNull(ads.rewardedAd);
        idle();
        y3.b_2 reloaded = ads.rewardedAd;
        assertNotSame(ad, reloaded);
        // Showing the old, already used ad must not grant a reward, yet it still causes another
        // reload.
        ad.show(activity, reward -> fail());
        idle();
        assertNotSame(reloaded, ads.rewardedAd);
        // With a share of 0 for type 1 and 1 for type 2, the next click uses type 2. The counter
        // "17" reaches 2 and the interstitial ad is used up.
        config("ad_unit_share", "[{\"ad_type\":1,\"share\":0},{\"ad_type\":2,\"share\":1}]");
        open(false).binding.secondaryButton.performClick();
        assertEquals(2, ads.adType);
        assertEquals(2, prefs().getInt("17", 0));
        assertNull(ads.interstitialAd);
        // Without an app context, loadAds leaves both ad slots empty.
        AppUtils.appContext = null;
        ads.loadAds();
        idle();
        assertNull(ads.rewardedAd);
        assertNull(ads.interstitialAd);
    }

    @Test
    public void dailyAdLimitStartsADayOfCooldownThenReenablesTheButton() {
        // Opening with "17" already at 3 disables the button and stores a deadline one day ahead
        // in "19". The 1-second tolerance covers the time between the write and this read.
        prefs().edit().putInt("17", 3).commit();
        SubscriptionSheet sheet = open(false);
        MaterialButton button = sheet.binding.secondaryButton;
        assertFalse(button.isEnabled());
        assertEquals("Next free unlock in 23:59:59", button.getText().toString());
        assertEquals(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1), prefs().getLong("19", 0), 1000);
        // Advancing the main looper by a day runs the countdown to its end: the button comes back
        // and "17" is reset to 0.
        ShadowLooper.idleMainLooper(1, TimeUnit.DAYS);
        assertTrue(button.isEnabled());
        assertEquals(WATCH, button.getText().toString());
        assertEquals(0, prefs().getInt("17", -1));
        sheet.dismiss();
        // This time the deadline has already passed when the sheet opens. Opening re-enables the
        // button at once and resets "19" to -1 and "17" to 0.
        prefs().edit().putInt("17", 3).putLong("19", System.currentTimeMillis() - 1).commit();
        button = open(false).binding.secondaryButton;
        assertTrue(button.isEnabled());
        assertEquals(WATCH, button.getText().toString());
        assertEquals(-1, prefs().getLong("19", 0));
        assertEquals(0, prefs().getInt("17", -1));
    }

    @Test
    public void planRowsShowTrialsSavingsAndPeriods() {
        PlanAdapter adapter = new PlanAdapter();
        // With true and a count of 1, the number is dropped ("P1W" becomes "week"), while "P2Y"
        // keeps its count. With false, "P1M" keeps "1 month".
        assertEquals("week", adapter.formatPeriod("P1W", true));
        assertEquals("1 month", adapter.formatPeriod("P1M", false));
        assertEquals("2 years", adapter.formatPeriod("P2Y", true));
        assertEquals("3 days", adapter.formatPeriod("P3D", false));
        // Rows appear in the configured order. Both "intro" entries show the same prices and
        // saving, but only the one with "f" set shows the free-trial line.
        config("products", "[{\"p\":\"premium\",\"b\":\"yearly\"},{\"p\":\"premium\",\"b\":\"intro\"},"
                + "{\"p\":\"premium\",\"b\":\"intro\",\"f\":true},{\"p\":\"premium\",\"b\":\"monthly\"}]");
        SubscriptionSheet sheet = open(false);
        assertEquals("|44.69|  $29.99 / year|Save 49%|", row(sheet, 0));
        assertEquals("|$4.99|  $2.99 / month|Save 41%|", row(sheet, 1));
        assertEquals("1 week free trial, then|$4.99|  $2.99 / month|Save 41%|", row(sheet, 2));
    }
}
