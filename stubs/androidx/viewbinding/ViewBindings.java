package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

// Stands in for androidx.viewbinding.ViewBindings (AndroidX ViewBinding): finds a view by id below the root.
public class ViewBindings {
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) return (T) found;
        }
        return null;
    }
}
