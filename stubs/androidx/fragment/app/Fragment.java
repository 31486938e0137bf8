/*
 * onCreate only sets called here, while AndroidX's Fragment.onCreate also restores and creates its
 * child fragments; there is no content-layout constructor, so onCreateView gives null unless it is
 * overridden.
 */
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

// Stands in for androidx.fragment.app.Fragment (AndroidX Fragment).
public class Fragment implements LifecycleOwner {
    public final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    /** The host activity. */
    public FragmentActivity host;
    public FragmentManager manager;
    public Bundle arguments;
    /** called: the base lifecycle method ran. */
    public boolean hasMenu, called;
    public boolean added, hidden;
    public String tag;
    public View view;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public void onCreate(Bundle savedInstanceState) {
        called = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onDestroyView() {
        called = true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    /**
     * Reads only the flag, where AndroidX's isAdded also needs the fragment to have a host.
     */
    public boolean isAdded() {
        return added;
    }

    public boolean isHidden() {
        return hidden;
    }

    public FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public FragmentManager getParentFragmentManager() {
        if (manager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return manager;
    }

    public final String getString(int resId) {
        return requireContext().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return requireContext().getString(resId, formatArgs);
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public Context requireContext() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return host;
    }

    // Lifecycle hooks run by FragmentManager: the inflater for onCreateView, where the view goes, and its removal
    LayoutInflater inflater() {
        return LayoutInflater.from(host);
    }

    void place(View v, ViewGroup container) {
        if (v != null && container != null) container.addView(v);
    }

    void unplace() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
