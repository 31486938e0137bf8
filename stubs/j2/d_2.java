// Stands in for Firestore's parsed write data (obfuscated): data t, mask u, transforms v.
package j2;

public final class d_2 {
    public final Object t, u, v;

    public d_2(Object t, Object u, Object v, int kind) {
        this.t = t;
        this.u = u;
        this.v = v;
    }
}
