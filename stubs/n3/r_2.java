// Stands in for the Mobile Ads SDK's client-side flag reader.
package n3;

import app.wiring.lo;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(lo flag) {
            return flag.f();
        }
    }
}
