/*
 * Extends the platform Activity directly, where AndroidX's FragmentActivity extends
 * ComponentActivity; at onDestroy it removes each fragment through the manager rather than
 * dispatching a destroy.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

// Stands in for androidx.fragment.app.FragmentActivity (AndroidX Fragment): an Activity with a FragmentManager.
public class FragmentActivity extends Activity {
    FragmentManager fragmentManager;

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) fragmentManager = new FragmentManager(this);
        return fragmentManager;
    }

    /** Rebuilds the options menu. */
    public void supportInvalidateOptionsMenu() {
        invalidateOptionsMenu();
    }

    @Override
    protected void onStart() {
        super.onStart();
        getSupportFragmentManager().stateSaved = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getSupportFragmentManager().stateSaved = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getSupportFragmentManager().stateSaved = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        getSupportFragmentManager().stateSaved = true;
    }

    @Override
    protected void onDestroy() {
        for (Fragment f : new ArrayList<>(getSupportFragmentManager().fragments)) getSupportFragmentManager().remove(f);
        super.onDestroy();
    }
}
