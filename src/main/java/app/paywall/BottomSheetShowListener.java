/*
 * A single shared show listener that opens a BottomSheetDialog fully expanded rather than
 * collapsed.
 */
package app.paywall;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.getghostify.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener
{
    public static final BottomSheetShowListener instance = new BottomSheetShowListener();

    @Override
    public final void onShow(DialogInterface dialog)
    {
        // The dialog must be a BottomSheetDialog. The sheet container is found by the Material
        // library's design_bottom_sheet id once the dialog is showing.
        FrameLayout sheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
