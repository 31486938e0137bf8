// Stands in for an outside library's static helpers: n0, the required-value check; h0, CMAC's doubling.
package x9;

public final class c_2 {
    private c_2() {
    }

    /** Fails when a required value was not set. */
    public static void n0(Object value, Class<?> type) {
        if (value == null) throw new IllegalStateException(type.getCanonicalName() + " must be set");
    }

    /** CMAC's doubling of a 16-byte block in GF(2^128): shift left by one, fold the carry into the last byte. */
    public static byte[] h0(byte[] block) {
        if (block.length != 16) throw new IllegalArgumentException("value must be a block.");
        byte[] out = new byte[16];
        for (int i = 0; i < 16; i++) out[i] = (byte) (block[i] << 1 | (i < 15 ? (block[i + 1] & 0xff) >>> 7 : 0));
        if (block[0] < 0) out[15] ^= (byte) 0x87;
        return out;
    }
}
