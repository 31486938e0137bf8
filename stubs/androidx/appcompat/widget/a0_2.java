// Stands in for a packed library listener; mode 18: a finished review request leaves its service connection.
package androidx.appcompat.widget;

import playcore.ServiceConnectionManager;

import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskCompletionSource;

public final class a0_2 implements OnCompleteListener {
    final Object a;
    final Object b;
    final int c;

    public a0_2(Object a, Object b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void onComplete(Task task) {
        if (c == 18) {
            ((ServiceConnectionManager) a).finish((TaskCompletionSource) b);
        }
    }
}
