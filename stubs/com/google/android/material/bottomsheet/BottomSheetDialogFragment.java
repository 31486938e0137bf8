package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

// Stands in for com.google.android.material.bottomsheet.BottomSheetDialogFragment (Material Components).
public class BottomSheetDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Ignores getTheme(), which Material Components passes to the dialog.
        return new BottomSheetDialog(getContext());
    }
}
