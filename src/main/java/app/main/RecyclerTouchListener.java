/*
 * Turns single taps on RecyclerView rows into plan selection. A GestureDetector decides whether a
 * touch completes a tap. onInterceptTouchEvent then maps the row under the touch to its position
 * in plans and calls selectPlan on the fragment reached through a ForwardingListener. Every tap
 * casts the listener, so the one passed in must be a ForwardingListener.
 */
package app.main;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.paywall.ForwardingListener;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public ItemClickListener listener;

    /**
     * Gets every intercepted touch that lies over a row and returns true only for events its
     * listener reports as handled, which here is the up event of a single tap.
     */
    public GestureDetector gestureDetector;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

        // Drags and flings never produce a single tap, so they return false and reach RecyclerView
        // as usual.
        if (child != null && listener != null && gestureDetector.onTouchEvent(motionEvent)) {

            // The row's position in plans, or -1 when RecyclerView.L returns no holder.
            int position = RecyclerView.L(child) != null ? RecyclerView.L(child).e() : -1;

            // While selection is locked, or with no position, the tap is still consumed but selects nothing.
            if (position >= 0 && !((ForwardingListener)listener).fragment.isLoading) {
                ((ForwardingListener)listener).fragment.selectPlan(((ForwardingListener)listener)
                                        .fragment.plans.get(position));
            }
            // Returning true intercepts the gesture, so the row's child views do not also handle
            // the tap.
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {}

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {}

    public interface ItemClickListener {
    }

    /**
     * recyclerView is kept only for the long-press lookup. This constructor does not register the
     * listener, so the caller must still add it to the RecyclerView.
     */
    public RecyclerTouchListener(Context context, RecyclerView recyclerView, final ItemClickListener itemClickListener) {
        listener = itemClickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            // reports single taps so that onTouchEvent returns true for them
            public boolean onSingleTapUp(MotionEvent e) {return true;}

            public void onLongPress(MotionEvent motionEvent) {

                // Finds the row under a long press the same way onInterceptTouchEvent does for
                // taps.
                View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if (child != null && listener != null) {

                    if (RecyclerView.L(child) != null) {
                        RecyclerView.L(child).e();
                    }
                }
            }
        });
    }
}
