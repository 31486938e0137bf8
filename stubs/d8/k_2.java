// Stands in for Firestore's DocumentKey (obfuscated): the document's path s, e.g. "main/<id>".
package d8;

public final class k_2 implements Comparable<k_2> {
    public final String s;

    public k_2(String s) {
        this.s = s;
    }

    public int compareTo(k_2 other) {
        return s.compareTo(other.s);
    }

    public boolean equals(Object o) {
        return o instanceof k_2 && ((k_2) o).s.equals(s);
    }

    public int hashCode() {
        return s.hashCode();
    }

    public String toString() {
        return s;
    }
}
