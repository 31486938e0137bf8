/*
 * Declares showing an ad on an activity, reporting through a RewardCallback.
 */
package app.rewarded;

import android.app.Activity;

import app.rewards.RewardCallback;

public interface RewardAd {
    void show(Activity activity, RewardCallback callback);
}
