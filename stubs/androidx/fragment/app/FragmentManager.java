/*
 * add takes a fragment straight to RESUMED whatever state the activity is in, and a container id
 * with no such view leaves the view unattached, where AndroidX follows the host's state and throws
 * IllegalArgumentException for a missing container.
 */
package androidx.fragment.app;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stands in for androidx.fragment.app.FragmentManager (AndroidX Fragment): adds fragments to its activity and runs
// their lifecycle at once; keeps pending fragment results and their listeners.
public class FragmentManager {
    public final Map<String, Bundle> results = new HashMap<>();
    public final Map<String, LifecycleAwareResultListener> resultListeners = new HashMap<>();
    public final FragmentActivity activity;
    public final List<Fragment> fragments = new ArrayList<>();
    public boolean stateSaved;

    public FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isStateSaved() {
        return stateSaved;
    }

    /** The last added with the tag. */
    public Fragment findFragmentByTag(String tag) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(fragments.get(i).tag)) return fragments.get(i);
        }
        return null;
    }

    /** A result goes to the listener while its owner is started; one kept pending waits for the start. */
    public void setFragmentResultListener(String requestKey, LifecycleOwner owner, FragmentResultListener listener) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return;
        LifecycleEventObserver observer = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_START && results.containsKey(requestKey)) {
                    listener.onFragmentResult(requestKey, results.remove(requestKey));
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this);
                    resultListeners.remove(requestKey);
                }
            }
        };
        LifecycleAwareResultListener old = resultListeners.put(requestKey, new LifecycleAwareResultListener(lifecycle, listener, observer));
        if (old != null) old.lifecycle.removeObserver(old.observer);
        lifecycle.addObserver(observer);
    }

    public static boolean isLoggingEnabled(int level) {
        // Only the platform log level decides here; AndroidX's version also returns true when its
        // debug flag is on.
        return Log.isLoggable("FragmentManager", level);
    }

    void add(Fragment f, int containerId, String tag) {
        f.host = activity;
        f.manager = this;
        f.tag = tag;
        f.added = true;
        fragments.add(f);
        f.onCreate(null);
        f.lifecycle.setCurrentState(Lifecycle.State.CREATED);
        ViewGroup container = containerId == 0 ? null : activity.findViewById(containerId);
        f.view = f.onCreateView(f.inflater(), container, null);
        if (f.view != null) f.onViewCreated(f.view, null);
        f.place(f.view, container);
        f.lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    void remove(Fragment f) {
        if (!fragments.remove(f)) return;
        f.added = false;
        f.onDestroyView();
        f.unplace();
        f.lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
    }

    public static final class LifecycleAwareResultListener {
        public final Lifecycle lifecycle;
        public final FragmentResultListener listener;
        final LifecycleEventObserver observer;

        LifecycleAwareResultListener(Lifecycle lifecycle, FragmentResultListener listener, LifecycleEventObserver observer) {
            this.lifecycle = lifecycle;
            this.listener = listener;
            this.observer = observer;
        }
    }
}
