/*
 * Handles an earned ad reward for the subscription sheet. It lowers the stored counter "2" by
 * amount, clears the user's trial-ended flag and saves the user, adds one to counter "17", then
 * dismisses the sheet.
 */
package app.paywall;

import java.util.Objects;

import app.main.PreferenceCounter;
import app.main.UserRepository;
import app.rewards.RewardCallback;

import app.wiring.RewardInfo;

public final class RewardListener implements RewardCallback
{
    public final SubscriptionSheet fragment;
    public final long amount;

    public RewardListener(SubscriptionSheet sub, long am)
    {
        this.fragment = sub;
        this.amount = am;
    }

    @Override
    public final void onReward(RewardInfo reward)
    {
        Objects.requireNonNull(this.fragment);
        PreferenceCounter counter = PreferenceCounter.getInstance();
        // An unset counter starts from 0, and commit writes synchronously before the user is
        // updated.
        counter.prefs.edit().putInt("2", counter.prefs.getInt("2", 0) - (int) amount).commit();
        UserRepository.getInstance().getUser().setTrialEnded(false);
        UserRepository.getInstance().saveUser();
        PreferenceCounter.getInstance().increment("17", 1);
        this.fragment.dismiss();
    }
}
