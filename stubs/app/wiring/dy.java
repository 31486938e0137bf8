// Stands in for Firestore's ParseAccumulator (obfuscated): the parsed fields t and transforms u of one write.
package app.wiring;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import a8.m0_2;
import d8.o_2;

public final class dy {
    public final m0_2 source;
    public final Set<o_2> t = new HashSet<>();
    public final ArrayList<e8.e_2> u = new ArrayList<>();

    public dy(m0_2 source) {
        this.source = source;
    }

    /** The context to parse the root of the data in. */
    public dy a() {
        return this;
    }
}
