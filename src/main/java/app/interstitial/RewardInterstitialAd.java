/*
 * Declares showing an ad on an activity, reporting through a RewardCallback.
 */
package app.interstitial;

import android.app.Activity;

import app.rewards.RewardCallback;

public interface RewardInterstitialAd {
    void show(Activity activity, RewardCallback callback);
}
