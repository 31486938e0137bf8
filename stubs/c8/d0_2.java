// Stands in for Firestore's memory target cache (obfuscated): targets a, and b the keys each target id holds.
package c8;

import java.util.HashMap;
import java.util.Map;

import app.script.a_2;

public final class d0_2 {
    public final Map<Object, i1_2> a = new HashMap<>();
    public final a_2 b = new a_2();
}
