// Stands in for an obfuscated library interface: l gives its value.
package c3;

public interface d_2 {
    Object l();
}
