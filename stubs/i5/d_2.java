// Stands in for Play Services' OnCompleteListener (obfuscated).
package i5;

public interface d_2 {
    void d(i_2 task);
}
