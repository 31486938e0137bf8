// Stands in for the Mobile Ads SDK's rewarded interstitial ad: showing it grants the reward, then it closes.
package z3;

import android.app.Activity;
import android.content.Context;

import app.interstitial.RewardInterstitialAd;
import app.rewards.RewardCallback;
import app.wiring.RewardInfo;

public final class a_2 extends g3.FullScreenAd implements RewardInterstitialAd {
    public static void b(Context context, String unit, g3.f_2 request, r3.b_2 callback) {
        load(context, unit, request, callback, new a_2());
    }

    @Override
    public void show(Activity activity, RewardCallback callback) {
        if (open(activity)) {
            callback.onReward(new RewardInfo());
            close();
        }
    }
}
