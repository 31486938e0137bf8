/*
 * Groups the views of one plan row into final fields, each set from the constructor argument in
 * the same position; nothing is inflated or looked up here. rootView is the row's ConstraintLayout
 * root, and the four TextViews hold its price, trial and offer texts.
 */
package app.script;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of one plan row (layout item_plan). */
public final class ItemPlanBinding {
    public final ConstraintLayout rootView;
    public final TextView finalPrice;
    public final TextView freeTrial;
    public final TextView offerPercent;
    public final TextView priceBeforeOffer;
    public final ConstraintLayout planLayout;

    public ItemPlanBinding(ConstraintLayout rootView, TextView finalPrice, TextView freeTrial, TextView offerPercent,
                           TextView priceBeforeOffer, ConstraintLayout planLayout) {
        this.rootView = rootView;
        this.finalPrice = finalPrice;
        this.freeTrial = freeTrial;
        this.offerPercent = offerPercent;
        this.priceBeforeOffer = priceBeforeOffer;
        this.planLayout = planLayout;
    }
}
