// Stands in for Firestore's SetOptions (obfuscated): merge a, field mask b; c overwrites the document.
package y7;

public final class p_2 {
    public static final p_2 c = new p_2(false, null);
    public final boolean a;
    public final e8.d_2 b;

    private p_2(boolean a, e8.d_2 b) {
        this.a = a;
        this.b = b;
    }
}
