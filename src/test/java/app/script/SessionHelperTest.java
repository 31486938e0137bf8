/*
 * Tests SessionHelper through the different constructors its cases use. The cases cover tags
 * checked against fixed expected bytes, metadata written to a track with a new format per offset,
 * and a toString over a linked chain of values. They also cover replacing an engine kept in a
 * holder, document removal inside transactions, and factories that check their required parts.
 */
package app.script;

import static org.junit.Assert.*;

import app.wiring.ab0;
import app.wiring.ah1;
import app.wiring.b1_2;
import app.wiring.ha_2;
import app.wiring.hv;
import app.wiring.ii1;
import app.wiring.iv;
import app.wiring.pn0;
import app.wiring.sm1;
import app.wiring.tg1;
import app.wiring.x1_2;
import app.wiring.yh0;
import app.wiring.zr0;

import c8.a0_2;
import c8.b0_2;
import c8.d_2;
import c8.i1_2;
import d8.k_2;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionHelperTest {
    /**
     * Turns an even-length hex string into bytes. The leading "1" keeps leading zero bytes from
     * being dropped by BigInteger, and the copy removes the 0x01 byte it adds. For example, "00ff"
     * becomes 0x0100ff and then {0x00, 0xff}.
     */
    static byte[] hex(String s) {
        byte[] b = new BigInteger("1" + s, 16).toByteArray();
        return Arrays.copyOfRange(b, 1, b.length);
    }

    @Test
    public void cmacGivesRfc4493Tags() throws Exception {
        String m = "6bc1bee22e409f96e93d7e117393172aae2d8a571e03ac9c9eb76fac45af8e51"
                + "30c81c46a35ce411e5fbc1191a0a52eff69f2445df4f9b17ad2b417be66c3710";
        // A 16-byte key is accepted here, while a 24-byte one is refused at the end.
        SessionHelper mac = new SessionHelper(hex("2b7e151628aed2a6abf7158809cf4f3c"));
        // Messages of 0, 16, 40 and 64 bytes are checked. Asking for 8 bytes is expected to give
        // the first half of the 16-byte tag, and asking for 17 is refused.
        assertArrayEquals(hex("bb1d6929e95937287fa37d129b756746"), mac.g(new byte[0], 16));
        assertArrayEquals(hex("070a16b46b4d4144f79bdd9dd04a287c"), mac.g(hex(m.substring(0, 32)), 16));
        assertArrayEquals(hex("dfa66747de9ae63030ca32611497c827"), mac.g(hex(m.substring(0, 80)), 16));
        assertArrayEquals(hex("51f0bebf7e3b9d92fc49741779363cfe"), mac.g(hex(m), 16));
        assertArrayEquals(hex("51f0bebf7e3b9d92"), mac.g(hex(m), 8));
        assertThrows(InvalidAlgorithmParameterException.class, () -> mac.g(new byte[1], 17));
        assertThrows(InvalidAlgorithmParameterException.class, () -> new SessionHelper(new byte[24]));
    }

    @Test
    public void metadataPassesThroughWithFormatFirstAndOnOffsetChange() {
        SessionHelper reader = new SessionHelper("application/x-scte35", 5);
        sm1 clock = new sm1();
        b1_2 extractor = new b1_2();
        reader.b(clock, extractor, new ha_2(7, 1));
        x1_2 out = extractor.tracks.get(7);
        assertEquals(1, out.formats.size());

        reader.c(new ii1(new byte[]{1, 2}));            // no time yet: nothing written
        clock.b = 100;
        reader.c(new ii1(new byte[]{3}));               // offset set but no sample time
        assertEquals(1, out.formats.size());
        assertEquals(0, out.data.size());

        // With c also set, data starts to be written. The first sample's time, 150, is b 100 plus
        // c 50; after b moves to 200, the later sample is at 250.
        clock.c = 50;
        reader.c(new ii1(new byte[]{4, 5}));
        reader.c(new ii1(new byte[]{6}));
        clock.b = 200;
        reader.c(new ii1(new byte[]{7}));
        // The expected formats are the first, with Long.MAX_VALUE in p, then one with 100 and one
        // with 200. Each is added with the first data written at that b and keeps the
        // constructor's mime.
        assertEquals(Arrays.asList(Long.MAX_VALUE, 100L, 200L), out.formats.stream().map(f -> f.p).toList());
        assertEquals("application/x-scte35", out.formats.get(2).mime);
        assertArrayEquals(new byte[]{4, 5, 6, 7}, out.data.toByteArray());
        assertArrayEquals(new long[]{150, 1, 2, 0}, out.samples.get(0));
        assertArrayEquals(new long[]{250, 1, 1, 0}, out.samples.get(2));
    }

    @Test
    public void toStringListsValuesWithArraysExpanded() {
        SessionHelper helper = new SessionHelper("Point", 6);
        // The chain starts at owner, and each new node is linked through u of the one before, so
        // values print in the order added. Both arrays print expanded, nested ones too.
        pn0 node = (pn0) helper.owner;
        for (Object value : new Object[]{new int[]{1, 2}, null, "x", new Object[]{new long[]{3}}}) {
            node = node.u = new pn0(9);
            node.t = value;
        }
        assertEquals("Point{[1, 2], null, x, [[3]]}", helper.toString());
    }

    @Test
    public void newEngineReplacesTheOldUnderTheLockAndReportsLoaded() {
        iv holder = new iv();
        hv old = new hv(), engine = new hv();
        List<Boolean> reports = new ArrayList<>();
        holder.g = old;
        holder.h = 2;
        holder.e = reports::add;
        // Runs twice with the same engine. The test expects old flagged destroyable and engine
        // not, h reset from 2 to 0, and true reported once per call.
        new SessionHelper(holder, engine, new tg1()).e(null);
        new SessionHelper(holder, engine, new tg1()).e(null);
        assertSame(engine, holder.g);
        assertEquals(0, holder.h);
        assertTrue(old.destroyable);
        assertFalse(engine.destroyable);
        assertEquals(Arrays.asList(true, true), reports);
    }

    @Test
    public void commitRemovesOnlyUnreferencedDocuments() {
        b0_2 p = new b0_2();
        SessionHelper delegate = new SessionHelper(p);
        p.delegate = delegate;
        k_2 free = new k_2("main/a"), targeted = new k_2("main/b"), mutated = new k_2("main/c"), pinned = new k_2("main/d");
        // Of the four documents, free has no reference. targeted is referenced with id 1 through
        // p.x, mutated through a queue entry for a user, and pinned through h.
        for (k_2 key : new k_2[]{free, targeted, mutated, pinned}) p.z.put(key, "doc");
        p.x.b.add(new d_2(targeted, 1));
        p.x.a.put("query", new i1_2("query", 1));
        a0_2 queue = new a0_2();
        queue.b.s.put(new d_2(mutated, 5), null);
        p.u.put(new auth.User("u"), queue);
        a_2 pins = new a_2();
        pins.add(new d_2(pinned, 0));
        delegate.h(pins);

        p.runTransaction("release", () -> {
            for (k_2 key : new k_2[]{free, targeted, mutated, pinned}) delegate.j(key);
            return null;
        });
        assertEquals(Set.of(targeted, mutated, pinned), p.z.keySet());

        p.runTransaction("unlisten", () -> {
            delegate.m(new i1_2("query", 1));
            delegate.d(pinned);
            return null;
        });
        // Unlistening the query with id 1 is expected to drop targeted and empty p.x.a, while
        // mutated and pinned stay.
        assertEquals(Set.of(mutated, pinned), p.z.keySet());
        assertTrue(p.x.a.isEmpty());
    }

    @Test
    public void factoriesRefuseMissingPartsAndTheCallbackFormKeepsTheCallersAfterItsTwo() {
        SessionHelper store = new SessionHelper(new ab0(), null, "work.db", 0);
        // createStore fails until owner holds the application, and createService fails with a null
        // third argument.
        assertThrows(IllegalStateException.class, store::createStore);
        store.owner = RuntimeEnvironment.getApplication();
        assertEquals("work.db", store.createStore().name);
        assertThrows(IllegalStateException.class, new SessionHelper(new ab0(), new yh0(), null, 0)::createService);
        zr0 own = new zr0() {};
        // The array form is expected to place two non-null entries of its own first, then the
        // caller's entries.
        zr0[] callbacks = (zr0[]) new SessionHelper(new zr0[]{own}).payload;
        assertNotNull(callbacks[0]);
        assertNotNull(callbacks[1]);
        assertSame(own, callbacks[2]);
    }
}
