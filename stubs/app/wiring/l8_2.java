// Stands in for ExoPlayer's format: sample MIME type and subsample offset p (Long.MAX_VALUE: relative to the sample).
package app.wiring;

public class l8_2 {
    public final String mime;
    public final long p;

    public l8_2(v6_2 builder) {
        mime = builder.mime;
        p = builder.o;
    }
}
