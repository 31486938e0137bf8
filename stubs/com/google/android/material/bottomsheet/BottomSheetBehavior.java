package com.google.android.material.bottomsheet;

import android.view.View;

import com.getghostify.R;

// Stands in for com.google.android.material.bottomsheet.BottomSheetBehavior (Material Components): the sheet's state.
public class BottomSheetBehavior<V extends View> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public int state = STATE_COLLAPSED;

    /** The behavior of a bottom sheet frame. */
    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        // Read from a view tag here; Material Components reads it from CoordinatorLayout layout
        // params.
        Object behavior = view == null ? null : view.getTag(R.id.design_bottom_sheet);
        if (!(behavior instanceof BottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        return (BottomSheetBehavior<V>) behavior;
    }

    public void setState(int state) {
        this.state = state;
    }
}
