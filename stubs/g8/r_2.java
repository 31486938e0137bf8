// Stands in for an obfuscated library class: only its interface a_2 (nothing of it is called).
package g8;

public final class r_2 {
    public interface a_2 {
    }
}
