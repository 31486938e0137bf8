// Stands in for an obfuscated library helper class: q checks for null.
package x9;

public final class c_2 {
    public static <T> T q(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
