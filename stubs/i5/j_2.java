// Stands in for Play Services' TaskCompletionSource (obfuscated): completes its task a.
package i5;

public class j_2<T> {
    public final v<T> a = new v<>();

    public void a(Exception e) {
        a.setException(e);
    }

    public void b(T result) {
        a.s(result);
    }
}
