// Stands in for Firestore's TargetData (obfuscated): target a with id b.
package c8;

public final class i1_2 {
    public final Object a;
    public final int b;

    public i1_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }
}
