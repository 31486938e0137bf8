// Stands in for Play Services' Task (obfuscated): the project's tasks.Task under its called names.
package i5;

import java.util.concurrent.Executor;

public abstract class i_2<T> extends tasks.Task<T> {
    public boolean o() {
        return isSuccessful();
    }

    public T k() {
        return getResult();
    }

    public Exception j() {
        return getException();
    }

    public i_2<Object> g(Executor executor, a_2 continuation) {
        return chain(new v<>(), executor, t -> continuation.i(this));
    }
}
