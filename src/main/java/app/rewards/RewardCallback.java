/*
 * Declares the callback that receives a RewardInfo through onReward.
 */
package app.rewards;

import app.wiring.RewardInfo;

public interface RewardCallback {
    void onReward(RewardInfo reward);
}
