// Stands in for the Mobile Ads SDK's ad request and its builder (a_2); nothing to set here.
package g3;

public final class f_2 {
    public f_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
