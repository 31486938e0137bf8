// Stands in for ExoPlayer's assertions: p0 fails when a state value is not set yet.
package d;

public final class a_2 {
    public static <T> T p0(T value) {
        if (value == null) throw new IllegalStateException();
        return value;
    }
}
