/*
 * Holds one process-wide ad manager. When the remote flag ads_enabled is on, it starts the ads SDK
 * once and then keeps requesting one interstitial and one rewarded ad. getInstance builds the
 * manager lazily, and the constructor runs start-up before calling loadAds.
 * InterstitialLoadCallback and RewardedLoadCallback store each loaded ad in interstitialAd or
 * rewardedAd, pass this manager to the ad's c method, and null the field when loading fails. O
 * drops the ad chosen by adType and reloads; Q reloads on an error.
 */
package app.main;

import android.content.Context;
import android.os.RemoteException;

import java.util.Objects;
import java.util.Random;

import n3.o2_2;
import n3.p2_2;
import n3.q2_2;
import n3.r2_2;
import n3.r_2;

import app.wiring.a50;
import app.wiring.bw;
import app.wiring.lo;
import app.wiring.r40;
import app.wiring.wm;

import config.RemoteConfig;

public class AdManager extends androidx.activity.result.c_2 {

    /**
     * Published through a volatile write in getInstance, so other threads never see a partly built
     * manager.
     */
    public static volatile AdManager instance = null;

    public final boolean adsEnabled;
    public final Random random = new Random();
    /**
     * O() clears the rewarded ad for 1 and the interstitial for 2; other values clear neither.
     */
    public int adType;
    public z3.a_2 interstitialAd;
    public y3.b_2 rewardedAd;

    public AdManager() {

        // Read once per instance and final, so a later change to ads_enabled has no effect on this
        // manager. When it is false, no start-up and no ad load ever happens.
        adsEnabled = RemoteConfig.getInstance().getBoolean("ads_enabled");

        if (adsEnabled) {
            // Initializes the Mobile Ads SDK once; later callers are queued or notified
            Context context = AppUtils.appContext;
            NoOpCallback listener = NoOpCallback.instance;
            r2_2 settingManager = r2_2.c();
            boolean initialize = false;
            // Under lock a, a set c only queues the listener in b. If neither c nor d is set, this
            // call claims start-up by setting c. Otherwise the listener is called at once with
            // settingManager.b().
            synchronized (settingManager.a) {
                if (settingManager.c) {
                    settingManager.b.add(listener);
                } else if (!settingManager.d) {
                    settingManager.c = true;
                    settingManager.b.add(listener);
                    initialize = true;
                } else {
                    listener.a(settingManager.b());
                }
            }
            if (initialize) {
                // AppUtils.appContext must be set before the first getInstance, or start-up throws
                // here.
                if (context == null) {
                    throw new IllegalArgumentException("Context cannot be null.");
                }
                synchronized (settingManager.e) {
                    try {
                        settingManager.a(context);
                        settingManager.f.T1(new q2_2(settingManager));
                        settingManager.f.I3(new bw());
                        // A null g throws NullPointerException, which the RemoteException catch
                        // below does not handle.
                        Objects.requireNonNull(settingManager.g);
                        Objects.requireNonNull(settingManager.g);
                    } catch (RemoteException e) {
                        a50.h("MobileAdsSettingManager initialization failed", e);
                    }
                    wm.a(context);
                    // Both off-thread branches also need the wm.J9 setting. lo.a picks executor
                    // r40.a, otherwise lo.b picks r40.b, and with neither the work runs
                    // synchronously through e(context).
                    if ((Boolean) lo.a.f() && (Boolean) r_2.d.c.a(wm.J9)) {
                        a50.b("Initializing on bg thread");
                        r40.a.execute(new o2_2(settingManager, context, 0));
                    } else if ((Boolean) lo.b.f() && (Boolean) r_2.d.c.a(wm.J9)) {
                        r40.b.execute(new p2_2(settingManager, context));
                    } else {
                        a50.b("Initializing on calling thread");
                        settingManager.e(context);
                    }
                }
            }
            // Runs for every enabled manager, even when start-up had already been claimed and the
            // listener was only queued.
            loadAds();
        }
    }

    public void loadAds() {

        if (adsEnabled) {
            // Each call issues both loads with fresh requests, even when an ad is already held;
            // each callback then overwrites its own field.
            g3.f_2 adRequest = new g3.f_2(new g3.f_2.a_2());
            z3.a_2.b(AppUtils.appContext,
                    "YOUR_INTERSTITIAL_AD_UNIT_ID",
                    adRequest,
                    new InterstitialLoadCallback(this));

            adRequest = new g3.f_2(new g3.f_2.a_2());
            y3.b_2.b(AppUtils.appContext,
                    "YOUR_REWARDED_AD_UNIT_ID",
                    adRequest,
                    new RewardedLoadCallback(this));
        }
    }

    public static AdManager getInstance() {

        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }

        return instance;
    }

    @Override
    public void R() {}

    @Override
    public void T() {

    }

    @Override
    public void O() {

        // With the default adType of 0 nothing is cleared, yet loadAds below still requests both
        // ads.
        if (adType == 1) {
            rewardedAd = null;
        }

        if (adType == 2) {
            interstitialAd = null;
        }

        loadAds();
    }

    @Override
    public void N() {

    }

    @Override
    public void Q(g3.b_2 error) {
        // The error is not inspected; every Q call simply requests both ads again.
        loadAds();
    }

    public static class AdUnit {
        /** The ad to show, as in adType: 1 rewarded, 2 interstitial. */
        public int adType;
        /** This unit's weight among the configured units. */
        public float share;
    }
}
