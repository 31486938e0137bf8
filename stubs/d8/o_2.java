// Stands in for Firestore's FieldPath (obfuscated): the segments of a field's path.
package d8;

import java.util.List;

public final class o_2 {
    public final List<String> a;

    public o_2(List<String> a) {
        this.a = a;
    }

    /** Whether this path is other or one of its parents. */
    public boolean r(o_2 other) {
        return other.a.size() >= a.size() && other.a.subList(0, a.size()).equals(a);
    }

    public String h() {
        return String.join(".", a);
    }

    public boolean equals(Object o) {
        return o instanceof o_2 && ((o_2) o).a.equals(a);
    }

    public int hashCode() {
        return a.hashCode();
    }
}
