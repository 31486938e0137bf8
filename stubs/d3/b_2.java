// Stands in for an obfuscated library class: only its callback interface a_2.
package d3;

public final class b_2 {
    public interface a_2 {
        Object c();
    }
}
