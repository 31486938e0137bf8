// Stands in for ExoPlayer's format builder: b(mime) sets the sample MIME type, o the subsample offset.
package app.wiring;

public class v6_2 {
    public String mime;
    public long o = Long.MAX_VALUE;

    public v6_2() {
    }

    public v6_2(l8_2 format) {
        mime = format.mime;
        o = format.p;
    }

    public v6_2 b(String mime) {
        this.mime = mime;
        return this;
    }
}
