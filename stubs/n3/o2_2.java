// Stands in for the Mobile Ads SDK's background-thread setup task.
package n3;

import android.content.Context;

public final class o2_2 implements Runnable {
    private final r2_2 manager;
    private final Context context;

    public o2_2(r2_2 manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.e(context);
    }
}
