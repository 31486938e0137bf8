package androidx.fragment.app;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stands in for androidx.fragment.app.FragmentManager (AndroidX Fragment): adds fragments to its activity and runs
// their lifecycle at once; keeps fragment results (k pending, l listeners) under the obfuscated names the app uses.
public class FragmentManager {
    public final Map<String, Bundle> k = new HashMap<>();
    public final Map<String, LifecycleAwareResultListener> l = new HashMap<>();
    public final FragmentActivity activity;
    public final List<Fragment> fragments = new ArrayList<>();
    public boolean stateSaved;

    public FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /** isStateSaved. */
    public boolean P() {
        return stateSaved;
    }

    /** findFragmentByTag: the last added with the tag. */
    public Fragment F(String tag) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(fragments.get(i).tag)) return fragments.get(i);
        }
        return null;
    }

    /** setFragmentResultListener: a result goes to the listener while its owner is started; one kept pending waits for the start. */
    public void a0(String requestKey, LifecycleOwner owner, FragmentResultListener listener) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return;
        LifecycleEventObserver observer = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_START && k.containsKey(requestKey)) {
                    listener.onFragmentResult(requestKey, k.remove(requestKey));
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this);
                    l.remove(requestKey);
                }
            }
        };
        LifecycleAwareResultListener old = l.put(requestKey, new LifecycleAwareResultListener(lifecycle, listener, observer));
        if (old != null) old.s.removeObserver(old.observer);
        lifecycle.addObserver(observer);
    }

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    void add(Fragment f, int containerId, String tag) {
        f.K = activity;
        f.manager = this;
        f.tag = tag;
        f.added = true;
        fragments.add(f);
        f.P(null);
        f.lifecycle.setCurrentState(Lifecycle.State.CREATED);
        ViewGroup container = containerId == 0 ? null : activity.findViewById(containerId);
        f.view = f.Q(f.inflater(), container, null);
        if (f.view != null) f.onViewCreated(f.view, null);
        f.place(f.view, container);
        f.lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    void remove(Fragment f) {
        if (!fragments.remove(f)) return;
        f.added = false;
        f.S();
        f.unplace();
        f.lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
    }

    public static final class LifecycleAwareResultListener {
        public final Lifecycle s;
        public final FragmentResultListener t;
        final LifecycleEventObserver observer;

        LifecycleAwareResultListener(Lifecycle lifecycle, FragmentResultListener listener, LifecycleEventObserver observer) {
            this.s = lifecycle;
            this.t = listener;
            this.observer = observer;
        }
    }
}
