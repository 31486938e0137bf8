/*
 * Receives the rewarded load result for AdManager. A loaded ad goes into rewardedAd and is handed
 * the manager through c; a failure clears rewardedAd.
 */
package app.main;

public class RewardedLoadCallback extends r3.b_2 {

    public final AdManager manager;

    public RewardedLoadCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void S(Object o) {
        y3.b_2 ad = (y3.b_2)o;
        manager.rewardedAd = ad;
        manager.rewardedAd.c(manager);
    }

    @Override
    public void P(g3.k_2 error) {
        error.toString();
        manager.rewardedAd = null;
    }
}
