// Stands in for Firestore's Precondition (obfuscated): c is none.
package e8;

public final class l_2 {
    public static final l_2 c = new l_2();
}
