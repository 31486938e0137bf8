// Stands in for ExoPlayer's parsable byte array: data, read position, limit; p() gives the bytes left.
package app.wiring;

public class ii1 {
    public final byte[] a;
    public int b;
    public int c;

    public ii1(byte[] data) {
        a = data;
        c = data.length;
    }

    public int p() {
        return c - b;
    }
}
