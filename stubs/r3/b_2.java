// Stands in for the Mobile Ads SDK's ad load callback: S(ad) on load, P(error) on failure.
package r3;

public abstract class b_2 {
    public abstract void S(Object ad);

    public abstract void P(g3.k_2 error);
}
