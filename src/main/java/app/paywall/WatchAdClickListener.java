/*
 * On a click, logs an analytics event and reads the ad unit list from the remote config value
 * "ad_unit_share" as JSON. It then picks an ad type at random, with each unit weighted by its
 * share. Type 1 shows the loaded rewarded ad and type 2 the loaded rewarded interstitial. Both
 * report to a RewardListener that credits amount and dismisses the sheet.
 */
package app.paywall;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import config.RemoteConfig;
import app.interstitial.RewardInterstitialAd;
import app.json.JsonBuilder;
import app.json.NamingPolicy;
import app.main.AdManager;
import app.main.AppUtils;
import app.main.GsonHolder;
import app.rewarded.RewardAd;

public final class WatchAdClickListener implements View.OnClickListener
{
    public final SubscriptionSheet fragment;
    public final long amount;

    public WatchAdClickListener(SubscriptionSheet fragment, long amount)
    {
        this.fragment = fragment;
        this.amount = amount;
    }

    @Override
    public final void onClick(View v)
    {
        Objects.requireNonNull(this.fragment);
        FirebaseAnalytics.getInstance(AppUtils.appContext).logEvent("ad_button_clicked", new Bundle());
        AdManager adManager = AdManager.getInstance();
        FragmentActivity activity = this.fragment.getActivity();
        RewardListener listener = new RewardListener(this.fragment, this.amount);
        Objects.requireNonNull(adManager);
        String adUnitsJson = RemoteConfig.getInstance().getString("ad_unit_share");
        // Builds the shared Gson lazily, checking again under the class lock so that two threads
        // do not both build it; JSON field names use lower case with underscores.
        if (GsonHolder.gson == null)
        {
            synchronized (GsonHolder.class)
            {
                if (GsonHolder.gson == null)
                {
                    JsonBuilder builder = new JsonBuilder();
                    builder.datePattern = "yyyy-MM-dd HH:mm:ss";
                    builder.namingPolicy = NamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
                    GsonHolder.gson = builder.build();
                }
            }
        }
        // Every parsed element must be non-null, since requireNonNull in both loops throws
        // otherwise.
        AdManager.AdUnit[] adUnits = GsonHolder.gson.fromJson(adUnitsJson, AdManager.AdUnit[].class);
        int adType = 0;
        float totalShare = 0.0F;
        for (AdManager.AdUnit adUnit : adUnits)
        {
            Objects.requireNonNull(adUnit);
            totalShare += adUnit.share;
        }
        // Picks the kind of ad to show from the configured ad units, each by its share
        float roll = adManager.random.nextFloat() * totalShare;
        int count = adUnits.length;
        int index = 0;
        // Subtracts each share from the roll until one exceeds what is left: shares 0.7 and 0.3
        // with roll 0.85 skip the first (0.85 - 0.7 = 0.15) and pick the second. Running past the
        // end, as with an empty unit list, selects type 1.
        while (true)
        {
            if (index >= count)
            {
                adType = 1;
                break;
            }
            Objects.requireNonNull(adUnits[index]);
            if (roll < adUnits[index].share)
            {
                adType = adUnits[index].adType;
                break;
            }
            roll -= adUnits[index].share;
            index++;
        }
        // Each ad is shown only if its instance is loaded. Otherwise the click does nothing and
        // adManager.adType keeps its old value.
        if (adType == 1)
        {
            RewardAd rewardAd = adManager.rewardedAd;
            if (rewardAd != null)
            {
                adManager.adType = adType;
                rewardAd.show(activity, listener);
                return;
            }
        }
        // Any other type read from the config matches neither branch, so the click has no effect.
        if (adType == 2)
        {
            RewardInterstitialAd rewardInterstitialAd = adManager.interstitialAd;
            if (rewardInterstitialAd != null)
            {
                adManager.adType = adType;
                rewardInterstitialAd.show(activity, listener);
            }
        }
    }
}
