// Stands in for Firestore's EventManager (obfuscated): only its ListenOptions a_2 (document metadata changes,
// query metadata changes, wait for sync).
package a8;

public final class l_2 {
    public static final class a_2 {
        public boolean a, b, c;
    }
}
