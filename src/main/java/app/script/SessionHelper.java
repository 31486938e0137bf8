/*
 * Packs several unrelated roles into one class whose constructors fill three untyped slots,
 * payload, state and owner, and set kind, which picks the behaviour of e and toString. With a b0_2
 * owner it keeps candidate keys in a set held in state, and a() removes from the remote documents
 * each candidate that no source still references. With an iv holder it swaps in a newly loaded
 * engine under the holder's lock. Other instances write timestamped packets to a track output,
 * compute an AES block MAC, print a labelled value list, or build a store or service from a
 * configuration. Methods cast the slots to whatever their constructor stored, so calling one on an
 * instance built for another role can fail with ClassCastException.
 */
package app.script;

import a8.k0_2;

import android.content.Context;

import c8.a0_2;
import c8.b0_2;
import c8.c0_2;
import c8.d0_2;
import c8.i1_2;
import c8.j0_2;

import d8.k_2;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import q3.d1_2;

import app.wiring.ab0;
import app.wiring.ah1;
import app.wiring.b1_2;
import app.wiring.dn;
import app.wiring.dt0;
import app.wiring.ea1;
import app.wiring.g60;
import app.wiring.go;
import app.wiring.ha_2;
import app.wiring.hv;
import app.wiring.ii1;
import app.wiring.iv;
import app.wiring.j12;
import app.wiring.l8_2;
import app.wiring.li2;
import app.wiring.o50;
import app.wiring.pn0;
import app.wiring.qb0;
import app.wiring.r42;
import app.wiring.sm1;
import app.wiring.tg1;
import app.wiring.ub0;
import app.wiring.v6_2;
import app.wiring.x1_2;
import app.wiring.y9_2;
import app.wiring.yh0;
import app.wiring.zr0;

import w3.x;

public class SessionHelper implements y9_2, o50, j12, ea1, j0_2 {
    public Object payload;
    public Object state;
    public Object owner;
    /**
     * Fixed at construction to 2, 3, 6, 7, 9, 10 or the value passed in; e acts only for 2, and
     * toString formats only for 6.
     */
    public final int kind;

    /**
     * Leaves all three slots null, so e does nothing and toString falls back to the default.
     */
    public SessionHelper() {
        this.kind = 3;
    }

    public SessionHelper(Object payload, Object owner, Object state, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public void a() {
        b0_2 persistence = (b0_2) this.owner;
        c0_2 remoteDocuments = persistence.z;

        // Keys are gathered first and removed in one call after the loop, so remote documents are
        // not changed while the pending set is iterated.
        ArrayList<k_2> docsToRemove = new ArrayList<>();

        // State must hold the set started by f(); an add through j, k, d or m before f() has run
        // throws NullPointerException.
        Set<k_2> pendingKeys = (Set<k_2>) this.state;

        for (k_2 key : pendingKeys) {
            if (!isReferenced(key)) {
                docsToRemove.add(key);
            }
        }

        remoteDocuments.removeAll(docsToRemove);
        // Ends the pass, so f() must run again before the next key is tracked.
        this.state = null;
    }

    public boolean isReferenced(k_2 key) {
        b0_2 persistence = (b0_2) this.owner;

        // A key counts as referenced if any of three sources holds it. The pins in payload may be
        // null.
        if (persistence.x.b.o(key)) {
            return true;
        }

        if (isInMutationQueue(key)) {
            return true;
        }

        // Payload stays null until h supplies pins, in which case only the first two sources
        // count.
        a_2 pins = (a_2) this.payload;

        return pins != null && pins.o(key);
    }

    public boolean isInMutationQueue(k_2 key) {
        b0_2 persistence = (b0_2) this.owner;

        // For each queue a probe pairing the key with 0 starts an iterator, and only the first
        // entry it yields is compared by key; the search stops at the first queue whose first
        // entry matches.
        for (a0_2 queue : persistence.u.values()) {
            c8.d_2 probe = new c8.d_2(key, 0);

            Iterator<Map.Entry<c8.d_2, Void>> entries = queue.b.s.r(probe);
            if (entries.hasNext()) {
                boolean matches = entries.next().getKey().a.equals(key);
                if (matches) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void e(Object engineInstance) {
        switch (this.kind) {
            case 2:
                iv engineHolder = (iv) this.state;

                d1_2.k("loadNewJavascriptEngine (success): Trying to acquire lock");

                // Engine swap and callback both happen under engineHolder.a, so concurrent loads
                // cannot interleave.
                synchronized (engineHolder.a) {
                    d1_2.k("loadNewJavascriptEngine (success): Lock acquired");

                    engineHolder.h = 0;

                    hv existingEngine = engineHolder.g;
                    hv engine = (hv) this.payload;

                    // The old engine is marked only when a different one replaces it, so reloading
                    // the same engine keeps it usable.
                    if (existingEngine != null && engine != existingEngine) {
                        d1_2.k("New JS engine is loaded, marking previous one as destroyable.");
                        engineHolder.g.b_4();
                    }

                    engineHolder.g = engine;

                    // The callback runs only when the flag read from go.d is true and a callback
                    // is registered, and it receives what engineUser.l() returns after f0(true).
                    Boolean reportLoads = (Boolean) go.d.f();
                    if (reportLoads) {
                        ah1 loadCallback = engineHolder.e;
                        if (loadCallback != null) {
                            tg1 engineUser = (tg1) this.owner;

                            engineUser.f0(true);

                            boolean loaded = engineUser.l();

                            loadCallback.b(loaded);
                        }
                    }
                }

                d1_2.k("loadNewJavascriptEngine (success): Lock released");
                break;
            // Every other kind ignores the loaded result.
            default:
                break;
        }
    }

    @Override
    public void j(k_2 item) {
        ((Set) this.state).add(item);
    }

    @Override
    public void i(k_2 item) {
        ((Set) this.state).remove(item);
    }

    @Override
    public void f() {
        // Starts a fresh pending set; needed before any key is tracked and again after each a().
        this.state = new HashSet<>();
    }

    @Override
    public void h(a_2 pins) {
        this.payload = pins;
    }

    @Override
    public void c(ii1 packet) {
        d.a_2.p0((sm1) this.owner);

        sm1 adjuster = (sm1) this.owner;

        long sum;
        // The adjuster's fields are read under its lock so the start time and offset come from
        // one consistent state.
        synchronized (adjuster) {
            long lastUnadjustedTime = adjuster.c;
            // Example: with c = 1000 and b = 50 the sample time is 1050; when c is UNSET the time
            // comes from d() instead.
            if (lastUnadjustedTime != sm1.UNSET) {
                sum = lastUnadjustedTime + adjuster.b;
            } else {
                sum = adjuster.d();
            }
        }

        long timestampOffset = ((sm1) this.owner).e();

        // A packet is dropped entirely while either time is still UNSET.
        if (sum != sm1.UNSET && timestampOffset != sm1.UNSET) {
            l8_2 format = (l8_2) this.payload;

            // The format is rebuilt only when the offset differs from the current one, so the
            // output receives a new format once per change rather than once per packet.
            if (timestampOffset != format.p) {

                v6_2 builder = new v6_2(format);
                builder.o = timestampOffset;

                l8_2 newFormat = new l8_2(builder);
                this.payload = newFormat;

                x1_2 output = (x1_2) this.state;
                output.c(newFormat);
            }

            int sampleSize = packet.p();
            x1_2 output = (x1_2) this.state;

            output.e(packet, sampleSize);
            // The whole packet is written and then recorded as one sample of sampleSize at the
            // computed time.
            output.b(sum, 1, sampleSize, 0, null);
        }
    }

    @Override
    public void b(sm1 adjuster, b1_2 extractorOutput, ha_2 idGenerator) {
        this.owner = adjuster;

        // c() runs before a(), so the track id is read after that call; the output requested with
        // 5 is then given the format held in payload.
        idGenerator.c();
        int trackId = idGenerator.a();

        x1_2 output = extractorOutput.u(trackId, 5);
        this.state = output;

        l8_2 format = (l8_2) this.payload;
        output.c(format);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 6:
                StringBuilder builder = new StringBuilder(32);
                builder.append((String) this.payload);
                builder.append('{');
                String separator = "";
                for (pn0 node = ((pn0) this.owner).u; node != null; node = node.u) {
                    Object value = node.t;
                    builder.append(separator);
                    if (value != null && value.getClass().isArray()) {
                        // Wrapping the array in an Object[] lets deepToString print both primitive
                        // and nested arrays, and the outer brackets are then cut off. Example: an
                        // int[] {1, 2} yields "[[1, 2]]", appended as "[1, 2]".
                        String deep = Arrays.deepToString(new Object[]{value});
                        builder.append(deep, 1, deep.length() - 1);
                    } else {
                        builder.append(value);
                    }
                    separator = ", ";
                }
                builder.append('}');
                return builder.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public long l() {
        return -1L;
    }

    public static Cipher newCipher() throws GeneralSecurityException {
        // When dn.r(1) is false, both the key constructor and g fail here before any cipher
        // exists.
        if (!dn.r(1)) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }

        // Raw ECB without padding encrypts one 16-byte block at a time, which the chaining in g
        // builds on.
        return Cipher.getInstance("AES/ECB/NoPadding");
    }

    @Override
    public void k(k_2 entry) {
        Set pendingKeys = (Set) this.state;
        pendingKeys.add(entry);
    }

    @Override
    public void d(k_2 entry) {
        // A referenced key leaves the pending set, and an unreferenced one joins it.
        if (isReferenced(entry)) {
            Set pendingKeys = (Set) this.state;
            pendingKeys.remove(entry);
        } else {
            Set pendingKeys = (Set) this.state;
            pendingKeys.add(entry);
        }
    }

    @Override
    public void m(i1_2 target) {
        d0_2 targetCache = ((b0_2) this.owner).x;

        // Keys of the target are queued as pending before the target itself is dropped.
        Iterator iterator = targetCache.b.r(target.b).iterator();

        while (iterator.hasNext()) {
            k_2 entry = (k_2) iterator.next();
            Set pendingKeys = (Set) this.state;
            pendingKeys.add(entry);
        }

        targetCache.a.remove(target.a);
        targetCache.b.u(target.b);
    }

    public SessionHelper(ab0 configuration, int kind) {
        this.kind = kind;
        this.payload = configuration;
    }

    public SessionHelper(byte[] key) throws GeneralSecurityException {
        this.kind = 7;

        r42.a(key.length);

        this.payload = new SecretKeySpec(key, "AES");

        Cipher cipher = newCipher();
        // The subkeys come from encrypting one all-zero block.
        cipher.init(Cipher.ENCRYPT_MODE, (SecretKey) this.payload);

        // A 16-byte zero block is encrypted; h0 applied to it gives the value kept in owner, used
        // for full last blocks, and h0 applied again gives the one kept in state, used for padded
        // last blocks.
        byte[] bytes = new byte[16];
        byte[] encryptedZero = cipher.doFinal(bytes);

        // Derive the two CMAC subkeys
        byte[] firstBlock = x9.c_2.h0(encryptedZero);
        this.owner = firstBlock;

        byte[] secondBlock = x9.c_2.h0(firstBlock);
        this.state = secondBlock;
    }

    @Override
    public byte[] g(byte[] buffer, int outputLength) throws GeneralSecurityException {

        // Tags are at most one block long; an outputLength of 16 keeps the full result.
        if (outputLength > 16) {
            throw new InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes");
        }

        SecretKey key = (SecretKey) this.payload;

        Cipher mac = newCipher();
        mac.init(Cipher.ENCRYPT_MODE, key);

        int len = buffer.length;
        // count never drops below 1, so empty input still forms one padded block. Example: 40
        // bytes give ceil(2.5) = 3 blocks with 8 bytes in the last; 32 bytes give 2 full blocks.
        int count = Math.max(1, (int) Math.ceil((double) len / 16.0));

        byte[] lastBlock;

        // A full final block is combined with owner; a partial or empty one is padded and combined
        // with state. Example: empty input pads to 0x80 followed by 15 zero bytes.
        if (count * 16 == len) {
            lastBlock = g60.A(buffer, (count - 1) * 16, (byte[]) this.owner, 0, 16);
        } else {
            byte[] slice = Arrays.copyOfRange(buffer, (count - 1) * 16, len);

            int blockLen = slice.length;
            if (blockLen >= 16) {
                throw new IllegalArgumentException("x must be smaller than a block.");
            }

            // Pad the partial block with 0x80 followed by zeros
            byte[] padded = Arrays.copyOf(slice, 16);
            padded[blockLen] = -128;

            lastBlock = g60.x(padded, (byte[]) this.state);
        }

        // Chains over every block but the last, starting from zero: each step combines the running
        // value with the next block and encrypts the result.
        byte[] xorBuf = new byte[16];

        for (int i = 0; i < count - 1; i++) {
            byte[] inBlock = g60.A(xorBuf, 0, buffer, 16 * i, 16);
            xorBuf = mac.doFinal(inBlock);
        }

        // The prepared last block is combined with the chain value and encrypted once more to form
        // the tag.
        byte[] finalInput = g60.x(lastBlock, xorBuf);
        byte[] finalMac = mac.doFinal(finalInput);

        // The tag is cut to the requested length. A negative length fails inside Arrays.copyOf.
        return Arrays.copyOf(finalMac, outputLength);
    }

    public SessionHelper(String data, int kind) {
        this.kind = kind;

        // Kind 6 keeps the label in payload and one pn0 as both state and owner; any other kind
        // builds a format from data in payload, which b and c read.
        if (kind == 6) {
            this.state = new pn0(9);
            this.owner = this.state;
            this.payload = data;
        } else {
            v6_2 builder = new v6_2();
            builder.b(data);

            l8_2 format = new l8_2(builder);
            this.payload = format;
        }
    }

    public SessionHelper(zr0[] callbacks) {
        this.kind = 9;

        li2 customCallback = new li2();
        dt0 customCallback2 = new dt0();

        // The two new callbacks take indexes 0 and 1 ahead of the given ones and are also kept in
        // owner and state. Example: three callbacks give an array of five.
        zr0[] arr = new zr0[callbacks.length + 2];

        System.arraycopy(callbacks, 0, arr, 2, callbacks.length);

        this.payload = arr;

        zr0 firstCallback = customCallback;
        this.owner = firstCallback;

        zr0 secondCallback = customCallback2;
        this.state = secondCallback;

        arr[0] = firstCallback;
        arr[1] = secondCallback;
    }

    public SessionHelper(b0_2 persistence) {
        this.kind = 10;

        // Pending set and pins start null; f() must run before keys are tracked, and pins stay
        // absent until h.
        this.owner = persistence;
    }

    public SessionHelper(iv engineHolder, hv engine, tg1 engineUser) {
        this.kind = 2;

        // Payload is the newly loaded engine and state the holder whose lock e takes.
        this.payload = engine;
        this.owner = engineUser;
        this.state = engineHolder;
    }

    public qb0 createStore() {
        // Owner must hold a Context and state a name; each value is handed to n0 with its expected
        // class before use.
        x9.c_2.n0((Context) this.owner, Context.class);

        Context context = (Context) this.owner;
        String name = (String) this.state;

        return new qb0((ab0) this.payload, context, name);
    }

    public x createService() {
        x9.c_2.n0((yh0) this.owner, yh0.class);
        x9.c_2.n0((w3.f_2) this.state, w3.f_2.class);

        w3.f_2 workInfoDatabase = (w3.f_2) this.state;
        // Two fresh k0_2 instances and two null arguments complete the ub0 alongside the
        // configuration, database and owner.
        k0_2 systemWrapper = new k0_2();
        k0_2 clockWrapper = new k0_2();
        yh0 purgeConfig = (yh0) this.owner;
        ab0 configuration = (ab0) this.payload;

        return new ub0(configuration, workInfoDatabase, systemWrapper, clockWrapper, purgeConfig, null, null);
    }

}
