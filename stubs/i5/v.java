// Stands in for Play Services' task implementation (obfuscated): listeners and setResult of tasks.Task.
package i5;

import java.util.concurrent.Executor;

import tasks.OnFailureListener;
import tasks.OnSuccessListener;

public class v<T> extends i_2<T> {
    public v<T> b(d_2 listener) {
        whenDone(MAIN, () -> listener.d(this));
        return this;
    }

    public v<T> d(Executor executor, OnFailureListener listener) {
        whenDone(executor, () -> {
            if (!isSuccessful()) {
                listener.onFailure(getException());
            }
        });
        return this;
    }

    public v<T> e(Executor executor, OnSuccessListener<? super T> listener) {
        whenDone(executor, () -> {
            if (isSuccessful()) {
                listener.onSuccess(getResult());
            }
        });
        return this;
    }

    public void s(T result) {
        setResult(result);
    }
}
