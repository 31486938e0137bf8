// Stands in for the Mobile Ads SDK's load error.
package g3;

public final class k_2 extends b_2 {
    public k_2(int code, String message) {
        super(code, message);
    }
}
