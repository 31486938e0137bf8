package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

// Stands in for androidx.fragment.app.DialogFragment (AndroidX Fragment): its view is the content of a Dialog shown when added.
public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    public Dialog w0;
    /** y0: dismissed; z0: shown by its own transaction. */
    public boolean y0, z0;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(x());
    }

    /** dismiss: closes the dialog, tells onDismiss, and removes the fragment. */
    public void q0() {
        if (y0) return;
        y0 = true;
        z0 = false;
        if (w0 != null) {
            w0.setOnDismissListener(null);
            w0.dismiss();
        }
        onDismiss(w0);
        if (manager != null) manager.remove(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!y0) {
            y0 = true;
            z0 = false;
            if (manager != null) manager.remove(this);
        }
    }

    @Override
    LayoutInflater inflater() {
        w0 = onCreateDialog(null);
        return LayoutInflater.from(w0.getContext());
    }

    @Override
    void place(View v, ViewGroup container) {
        if (v != null) w0.setContentView(v);
        w0.setOnDismissListener(this);
        w0.show();
    }

    @Override
    void unplace() {
        if (w0 != null && w0.isShowing()) {
            w0.setOnDismissListener(null);
            w0.dismiss();
        }
    }
}
