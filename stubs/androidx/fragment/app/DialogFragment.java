/*
 * Dismissing removes the fragment at once, where AndroidX commits a removal transaction; the
 * dialog shows as soon as the fragment is added, not at onStart.
 */
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

// Stands in for androidx.fragment.app.DialogFragment (AndroidX Fragment): its view is the content of a Dialog shown when added.
public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    public Dialog dialog;
    /** shownByMe: shown by its own transaction. */
    public boolean dismissed, shownByMe;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext());
    }

    /** Closes the dialog, tells onDismiss, and removes the fragment. */
    public void dismiss() {
        if (dismissed) return;
        dismissed = true;
        shownByMe = false;
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        onDismiss(dialog);
        if (manager != null) manager.remove(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!dismissed) {
            dismissed = true;
            shownByMe = false;
            if (manager != null) manager.remove(this);
        }
    }

    @Override
    LayoutInflater inflater() {
        dialog = onCreateDialog(null);
        return LayoutInflater.from(dialog.getContext());
    }

    @Override
    void place(View v, ViewGroup container) {
        if (v != null) dialog.setContentView(v);
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    @Override
    void unplace() {
        if (dialog != null && dialog.isShowing()) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }
}
