// Stands in for Firestore's FieldMask (obfuscated): the fields a write touches.
package e8;

import java.util.Set;

import d8.o_2;

public final class d_2 {
    public final Set<o_2> a;

    public d_2(Set<o_2> a) {
        this.a = a;
    }
}
