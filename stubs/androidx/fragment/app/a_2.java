package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

// Stands in for androidx.fragment.app.BackStackRecord (AndroidX Fragment), the transaction, under its obfuscated name.
public class a_2 {
    public final FragmentManager manager;
    /** setReorderingAllowed. */
    public boolean o;
    final List<Object[]> ops = new ArrayList<>();

    public a_2(FragmentManager manager) {
        this.manager = manager;
    }

    /** Adds fragment under tag into the view containerId (0: no container view); op 1 is add. */
    public void f(int containerId, Fragment fragment, String tag, int op) {
        ops.add(new Object[]{containerId, fragment, tag, op});
    }

    /** commit. */
    public void d() {
        e(false);
    }

    /** Runs the operations now; allowStateLoss is accepted as given. */
    public void e(boolean allowStateLoss) {
        for (Object[] op : ops) manager.add((Fragment) op[1], (Integer) op[0], (String) op[2]);
        ops.clear();
    }
}
