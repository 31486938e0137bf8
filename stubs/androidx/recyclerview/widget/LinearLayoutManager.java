package androidx.recyclerview.widget;

import android.content.Context;

// Stands in for androidx.recyclerview.widget.LinearLayoutManager (AndroidX RecyclerView): the rows' orientation.
public class LinearLayoutManager {
    public final int orientation;
    public final boolean reverseLayout;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }
}
