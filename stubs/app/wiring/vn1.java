// Stands in for ExoPlayer's utility class: a is the Android SDK level.
package app.wiring;

public final class vn1 {
    public static final int a = android.os.Build.VERSION.SDK_INT;
}
