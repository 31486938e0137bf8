package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

// Stands in for androidx.fragment.app.FragmentActivity (AndroidX Fragment): an Activity with a FragmentManager (n()).
public class FragmentActivity extends Activity {
    FragmentManager fragmentManager;

    /** getSupportFragmentManager. */
    public FragmentManager n() {
        if (fragmentManager == null) fragmentManager = new FragmentManager(this);
        return fragmentManager;
    }

    /** Rebuilds the options menu. */
    public void q0() {
        invalidateOptionsMenu();
    }

    @Override
    protected void onStart() {
        super.onStart();
        n().stateSaved = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        n().stateSaved = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        n().stateSaved = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        n().stateSaved = true;
    }

    @Override
    protected void onDestroy() {
        for (Fragment f : new ArrayList<>(n().fragments)) n().remove(f);
        super.onDestroy();
    }
}
