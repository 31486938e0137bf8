/*
 * Groups the views of the subscription sheet into final fields set from constructor arguments. The
 * class inflates and looks up nothing, so callers pass views they have already found. root is the
 * sheet's NestedScrollView, and planList is the RecyclerView for the plans.
 */
package app.script;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/** Views of the subscription sheet (layout subscription). */
public final class SubscriptionBinding {
    public final NestedScrollView root;
    public final TextView errorText;
    public final RecyclerView planList;
    public final MaterialButton subscriptionButton;
    public final TextView description;
    public final LinearLayout doneSection;
    public final MaterialButton secondaryButton;
    public final LinearLayout section;

    /**
     * Several arguments share a type: two MaterialButtons, two LinearLayouts and several
     * TextViews. Swapping them still compiles but binds the wrong view.
     */
    public SubscriptionBinding(NestedScrollView root, TextView errorText, RecyclerView planList, MaterialButton subscriptionButton,
                               TextView description, LinearLayout doneSection, MaterialButton secondaryButton,
                               LinearLayout section, TextView title) {
        this.root = root;
        this.errorText = errorText;
        this.planList = planList;
        this.subscriptionButton = subscriptionButton;
        this.description = description;
        this.doneSection = doneSection;
        this.secondaryButton = secondaryButton;
        this.section = section;
    }
}
