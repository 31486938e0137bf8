/*
 * A null adapter throws in setAdapter, while AndroidX accepts null to clear the list; a replaced
 * adapter keeps this view in its list, so its b() still marks the view for a rebuild, which then
 * uses the new adapter.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

// Stands in for androidx.recyclerview.widget.RecyclerView (AndroidX RecyclerView): lays out one created and bound row
// per item (no recycling); touches go to the item touch listeners in G first.
public class RecyclerView extends LinearLayout {
    public final ArrayList<OnItemTouchListener> G = new ArrayList<>();
    public Adapter adapter;
    final List<ViewHolder> holders = new ArrayList<>();
    OnItemTouchListener intercepting;
    boolean stale;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        // Only the orientation is taken; reverseLayout is ignored, so rows never lay out bottom
        // first.
        setOrientation(layoutManager.orientation);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.a.views.add(this);
        rebuild();
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        holders.clear();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    /** Rows changed since the last layout are bound anew at the next measure, as RecyclerView does. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (stale) {
            stale = false;
            rebuild();
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    /** getChildViewHolder: the holder of a row, or null. */
    public static ViewHolder L(View child) {
        if (!(child.getParent() instanceof RecyclerView)) return null;
        for (ViewHolder h : ((RecyclerView) child.getParent()).holders) if (h.itemView == child) return h;
        return null;
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View c = getChildAt(i);
            float tx = c.getTranslationX(), ty = c.getTranslationY();
            if (x >= c.getLeft() + tx && x <= c.getRight() + tx && y >= c.getTop() + ty && y <= c.getBottom() + ty) return c;
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return itemTouch(e, true) || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        itemTouch(e, false);
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        for (OnItemTouchListener l : G) l.onRequestDisallowInterceptTouchEvent(disallow);
        super.requestDisallowInterceptTouchEvent(disallow);
    }

    boolean itemTouch(MotionEvent e, boolean fromIntercept) {
        int action = e.getActionMasked();
        boolean ends = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        if (intercepting != null) {
            intercepting.onTouchEvent(this, e);
            if (ends) intercepting = null;
            return true;
        }
        if (!fromIntercept && action == MotionEvent.ACTION_DOWN) return false;
        for (OnItemTouchListener l : new ArrayList<>(G)) {
            if (l.onInterceptTouchEvent(this, e)) {
                if (!ends) intercepting = l;
                return true;
            }
        }
        return false;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        /** The views showing this adapter; b() redraws their rows. */
        public final AdapterDataObservable a = new AdapterDataObservable();

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);
    }

    public static class AdapterDataObservable {
        final List<RecyclerView> views = new ArrayList<>();

        /** notifyDataSetChanged: the rows are rebound at the next layout. */
        public void b() {
            for (RecyclerView v : views) {
                v.stale = true;
                v.requestLayout();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        /** getAdapterPosition. */
        public final int e() {
            // Between b() and the next measure this still gives the old row index, where AndroidX
            // returns -1 (NO_POSITION) for rows that notifyDataSetChanged invalidated.
            return position;
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e);

        void onTouchEvent(RecyclerView recyclerView, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }
}
