// Stands in for Firestore's FieldTransform (obfuscated): its field a (none is made here).
package e8;

public final class e_2 {
    public d8.o_2 a;
}
