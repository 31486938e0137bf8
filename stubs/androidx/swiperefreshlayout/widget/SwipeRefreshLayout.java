/*
 * The pull never checks isEnabled, so a disabled layout still refreshes, unlike AndroidX's
 * SwipeRefreshLayout, which ignores touches while disabled.
 */
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

// Stands in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout (AndroidX): a downward pull from the top of its
// child, longer than 64 dp, starts the spinner and tells the listener.
public class SwipeRefreshLayout extends FrameLayout {
    public OnRefreshListener listener;
    public boolean refreshing;
    float downY = -1;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return pull(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        pull(e);
        return downY >= 0 || e.getActionMasked() == MotionEvent.ACTION_UP;
    }

    boolean pull(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                boolean childScrolls = getChildCount() > 0 && getChildAt(0).canScrollVertically(-1);
                downY = refreshing || childScrolls ? -1 : e.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return downY >= 0 && e.getY() - downY > 8 * getResources().getDisplayMetrics().density;
            case MotionEvent.ACTION_UP:
                if (downY >= 0 && e.getY() - downY > 64 * getResources().getDisplayMetrics().density) {
                    refreshing = true;
                    if (listener != null) listener.onRefresh();
                }
                downY = -1;
                return false;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
        }
        return false;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
