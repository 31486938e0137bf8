/*
 * Counts down on the subscription sheet's secondary button as hours, minutes and seconds left.
 * When it finishes, it re-enables the button with the watch-ad text for unlockCost. Finishing also
 * stores a time one day ahead under key "19" and resets counter "17" to 0.
 */
package app.paywall;

import android.os.CountDownTimer;

import com.getghostify.R;

import java.util.concurrent.TimeUnit;

import app.main.PreferenceCounter;

public class UnlockCountdownTimer extends CountDownTimer
{
    public final long unlockCost;
    public final SubscriptionSheet fragment;

    public UnlockCountdownTimer(SubscriptionSheet fragment, long millisInFuture, long countDownInterval, long unlockCost)
    {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
        this.unlockCost = unlockCost;
    }

    @Override
    public void onFinish()
    {
        fragment.binding.secondaryButton.setText(fragment.getString(R.string.watch_ad, unlockCost));
        fragment.binding.secondaryButton.setEnabled(true);
        // 86,400,000 ms is 24 hours, so the stored value is the current time plus one day.
        PreferenceCounter.getInstance().prefs.edit().putLong("19", System.currentTimeMillis() + 86400000L).commit();
        PreferenceCounter.getInstance().prefs.edit().putInt("17", 0).commit();
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        // Each field is the remainder after the larger unit: 3,725,000 ms gives 1 hour, 62 - 60 =
        // 2 minutes and 3725 - 3720 = 5 seconds, shown as 01:02:05.
        fragment.binding.secondaryButton.setText(fragment.getString(R.string.free_story_unlock,
                        String.format("%02d:%02d:%02d",
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))));
    }
}
