package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

// Stands in for androidx.fragment.app.BackStackRecord (AndroidX Fragment), the transaction.
public class BackStackRecord {
    public final FragmentManager manager;
    public boolean reorderingAllowed;
    final List<Object[]> ops = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** Adds fragment under tag into the view containerId (0: no container view); op 1 is add. */
    public void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        ops.add(new Object[]{containerId, fragment, tag, op});
    }

    public void commit() {
        commitInternal(false);
    }

    /** Runs the operations now; allowStateLoss is accepted as given. */
    public void commitInternal(boolean allowStateLoss) {
        for (Object[] op : ops) manager.add((Fragment) op[1], (Integer) op[0], (String) op[2]);
        ops.clear();
    }
}
