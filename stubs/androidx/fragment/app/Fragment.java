package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

// Stands in for androidx.fragment.app.Fragment (AndroidX Fragment), with the obfuscated member names the app calls.
public class Fragment implements LifecycleOwner {
    public final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    /** The host activity; q0() rebuilds its options menu. */
    public FragmentActivity K;
    public FragmentManager manager;
    /** The arguments. */
    public Bundle x_2;
    /** T: has an options menu; V: the base lifecycle method ran. */
    public boolean T, V;
    public boolean added, hidden;
    public String tag;
    public View view;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** onCreate. */
    public void P(Bundle savedInstanceState) {
        V = true;
    }

    /** onCreateView, through the plain-named one. */
    public View Q(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /** onDestroyView. */
    public void S() {
        V = true;
    }

    /** onOptionsItemSelected. */
    public boolean W(MenuItem item) {
        return false;
    }

    /** isAdded. */
    public boolean J() {
        return added;
    }

    /** isHidden. */
    public boolean K() {
        return hidden;
    }

    /** getActivity. */
    public FragmentActivity v() {
        return K;
    }

    /** getContext. */
    public Context x() {
        return K;
    }

    /** getParentFragmentManager. */
    public FragmentManager C() {
        if (manager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return manager;
    }

    /** getString. */
    public String G(int resId) {
        return getString(resId);
    }

    public final String getString(int resId) {
        return requireContext().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return requireContext().getString(resId, formatArgs);
    }

    /** setArguments. */
    public void j0(Bundle args) {
        x_2 = args;
    }

    /** requireContext. */
    public Context g0() {
        return requireContext();
    }

    Context requireContext() {
        if (K == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return K;
    }

    // Lifecycle hooks run by FragmentManager: the inflater for Q, where the view goes, and its removal
    LayoutInflater inflater() {
        return LayoutInflater.from(K);
    }

    void place(View v, ViewGroup container) {
        if (v != null && container != null) container.addView(v);
    }

    void unplace() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
