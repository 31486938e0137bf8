/*
 * Unlike AndroidX's registry, which ignores an observer that was already added, addObserver here
 * adds a second entry, so that observer then gets each event twice.
 */
package androidx.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Stands in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime AAR): each step of the state reaches the observers.
public class LifecycleRegistry extends Lifecycle {
    private Lifecycle.State state = Lifecycle.State.INITIALIZED;
    public final LifecycleOwner owner;
    final List<LifecycleObserver> observers = new CopyOnWriteArrayList<>();

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        observers.add(observer);
        // A late observer hears the steps up to the current state
        for (Lifecycle.State s = Lifecycle.State.INITIALIZED; s.compareTo(state) < 0 && observers.contains(observer); ) {
            Lifecycle.Event e = Lifecycle.Event.Companion.upFrom(s);
            s = e.getTargetState();
            send(observer, e);
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public Lifecycle.State getCurrentState() {
        return state;
    }

    public void setCurrentState(Lifecycle.State to) {
        while (state != to) {
            Lifecycle.Event e = state.compareTo(to) < 0 ? Lifecycle.Event.Companion.upFrom(state) : Lifecycle.Event.Companion.downFrom(state);
            if (e == null) {
                state = to;
                return;
            }
            state = e.getTargetState();
            for (LifecycleObserver o : observers) send(o, e);
        }
    }

    void send(LifecycleObserver o, Lifecycle.Event e) {
        if (o instanceof LifecycleEventObserver) ((LifecycleEventObserver) o).onStateChanged(owner, e);
    }
}
