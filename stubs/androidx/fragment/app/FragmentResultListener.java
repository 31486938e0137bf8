package androidx.fragment.app;

import android.os.Bundle;

// Stands in for androidx.fragment.app.FragmentResultListener (AndroidX Fragment).
public interface FragmentResultListener {
    void onFragmentResult(String requestKey, Bundle result);
}
