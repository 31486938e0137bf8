// Stands in for the Mobile Ads SDK's full-screen content callback (N clicked, O dismissed, Q failed to show, R impression, T showed).
package androidx.activity.result;

public abstract class c_2 {
    public void N() {
    }

    public void O() {
    }

    public void Q(g3.b_2 error) {
    }

    public void R() {
    }

    public void T() {
    }
}
