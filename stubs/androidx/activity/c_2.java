// Stands in for an obfuscated androidx helper: a starts a StringBuilder with the text.
package androidx.activity;

public final class c_2 {
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
