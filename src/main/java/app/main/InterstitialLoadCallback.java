/*
 * Receives the interstitial load result for AdManager. A loaded ad is stored in interstitialAd and
 * handed the manager through c; a failure clears the field.
 */
package app.main;

public class InterstitialLoadCallback extends r3.b_2 {

    public final AdManager manager;

    public InterstitialLoadCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void S(Object o) {
        z3.a_2 ad = (z3.a_2)o;
        manager.interstitialAd = ad;
        manager.interstitialAd.c(manager);
    }

    @Override
    public void P(g3.k_2 error) {
        error.toString();
        manager.interstitialAd = null;
    }
}
