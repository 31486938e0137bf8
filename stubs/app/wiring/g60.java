// Stands in for Tink's byte helpers: A xors two ranges, x two whole arrays of one length.
package app.wiring;

public final class g60 {
    public static byte[] A(byte[] a, int aOffset, byte[] b, int bOffset, int length) {
        if (length < 0 || a.length - length < aOffset || b.length - length < bOffset) {
            throw new IllegalArgumentException("xor ranges out of bounds");
        }
        byte[] out = new byte[length];
        for (int i = 0; i < length; i++) out[i] = (byte) (a[aOffset + i] ^ b[bOffset + i]);
        return out;
    }

    public static byte[] x(byte[] a, byte[] b) {
        if (a.length != b.length) throw new IllegalArgumentException("xor of arrays of different lengths");
        return A(a, 0, b, 0, a.length);
    }
}
