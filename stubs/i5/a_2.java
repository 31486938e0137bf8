// Stands in for Play Services' Continuation (obfuscated).
package i5;

public interface a_2 {
    Object i(i_2 task) throws Exception;
}
