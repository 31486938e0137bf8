// Stands in for Firestore's DocumentReference of the local store (obfuscated): key a held by target or batch b.
package c8;

import d8.k_2;

public final class d_2 implements Comparable<d_2> {
    public final k_2 a;
    public final int b;

    public d_2(k_2 a, int b) {
        this.a = a;
        this.b = b;
    }

    public int compareTo(d_2 o) {
        int c = a.compareTo(o.a);
        return c != 0 ? c : Integer.compare(b, o.b);
    }
}
