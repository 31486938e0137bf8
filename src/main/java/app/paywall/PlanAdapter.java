/*
 * Fills a RecyclerView with subscription plan rows, or with one loading row while plans is null.
 * Each plan row is bound from the offer's pricing phases. A first phase with a zero b is shown as
 * a free trial, followed by the paid price. The savings figure comes either from the offer's
 * savePercent or from comparing the price with a later phase. formatPeriod turns a period string
 * into a count and a unit word. plans and selectedPlan are set from outside and are read only
 * while binding.
 */
package app.paywall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.android.billingclient.api.ProductDetails;
import com.getghostify.R;

import app.main.AppUtils;
import app.script.ItemPlanBinding;
import app.script.SessionHelper;
import app.tasks.BillingManager;

import java.util.List;

public class PlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Null means plans are still loading, and the adapter then reports a single item of view type
     * 1.
     */
    public List<BillingManager.ProductOffer> plans;
    /**
     * Compared by equals with each bound offer to mark the selected row; it must be non-null
     * whenever plans are bound, or binding throws NullPointerException.
     */
    public BillingManager.ProductOffer selectedPlan;

    @Override
    public int getItemCount()
    {
        if (plans != null)
            return plans.size();
        else
            return 1;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Type 0 is a plan row and type 1 the loading row; all positions share one type at a time.
        if (plans != null)
            return 0;
        else
            return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Each required child view is looked up in turn; a missing one is reported by its resource name
        if (viewType == 0)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan, parent, false);
            // missingId is moved forward before each lookup, so on failure it names the first
            // child that was not found.
            int missingId = R.id.finalPrice;
            TextView finalPrice = ViewBindings.findChildViewById(view, R.id.finalPrice);
            if (finalPrice != null)
            {
                missingId = R.id.freeTrial;
                TextView freeTrial = ViewBindings.findChildViewById(view, R.id.freeTrial);
                if (freeTrial != null)
                {
                    missingId = R.id.offerPercent;
                    TextView offerPercent = ViewBindings.findChildViewById(view, R.id.offerPercent);
                    if (offerPercent != null)
                    {
                        missingId = R.id.priceBeforeOffer;
                        TextView priceBeforeOffer = ViewBindings.findChildViewById(view, R.id.priceBeforeOffer);
                        if (priceBeforeOffer != null)
                        {
                            ConstraintLayout root = (ConstraintLayout) view;
                            return new PlanViewHolder(new ItemPlanBinding(root, finalPrice, freeTrial, offerPercent, priceBeforeOffer, root));
                        }
                    }
                }
            }
            // getResourceName turns the id into its full resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        } else
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading, parent, false);
            int missingId = R.id.progressBar2;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar2);
            if (progressBar != null)
            {
                missingId = R.id.textView2;
                TextView text = ViewBindings.findChildViewById(view, R.id.textView2);
                if (text != null)
                {
                    ConstraintLayout root = (ConstraintLayout) view;
                    return new LoadingViewHolder(new SessionHelper(root, progressBar, text, 0));
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof PlanViewHolder)
        {
            PlanViewHolder pv = (PlanViewHolder) holder;
            // Plan holders exist only while plans is non-null, so the position indexes into that
            // list.
            BillingManager.ProductOffer offer = plans.get(position);

            pv.binding.planLayout.setSelected(selectedPlan.equals(offer));

            // Phases in order: a is shown as price text, b is compared with zero and scaled by
            // 1,000,000, and c is passed to formatPeriod.
            List<ProductDetails.PricingPhase> p = offer.offerDetails.b.a;
            // A first phase whose b is 0 counts as a free trial, so the paid price moves to phase
            // 1 and any comparison price to phase 2.
            if (p.get(0).b == 0)
            {
                pv.binding.freeTrial.setVisibility(View.VISIBLE);
                // For c = "P1W", removeOne false keeps the count, giving "1 " plus the singular
                // week string, then " free trial, then".
                pv.binding.freeTrial.setText(formatPeriod(p.get(0).c, false) + " free trial, then");

                // A positive offer.savePercent is shown as a percent saved. The before-offer figure
                // is the paid amount raised by that percent.
                if (offer.savePercent > 0)
                {
                    // For example, b = 4,990,000 and savePercent 20 gives 4.99 * 120 / 100 = 5.988,
                    // shown as 5.99 with the default locale's decimal mark.
                    pv.binding.priceBeforeOffer.setText(String.format("%.2f", (p.get(1).b / 1_000_000.0) * (100 + offer.savePercent) / 100.0));
                    // The two leading spaces appear whenever a before-offer figure is also set;
                    // the no-saving case below leaves them out.
                    pv.binding.finalPrice.setText("  " + p.get(1).a + " / " + formatPeriod(p.get(1).c, true));
                    pv.binding.offerPercent.setVisibility(View.VISIBLE);
                    pv.binding.offerPercent.setText("Save " + offer.savePercent + "%");
                } else
                {
                    // With no savePercent, exactly two phases means a trial plus one paid phase,
                    // so the before-offer text is cleared and the badge hidden.
                    if (p.size() == 2)
                    {
                        pv.binding.priceBeforeOffer.setText("");
                        pv.binding.finalPrice.setText(p.get(1).a + " / " + formatPeriod(p.get(1).c, true));
                        pv.binding.offerPercent.setVisibility(View.GONE);
                    } else
                    {
                        // A third phase is the comparison price, and its a is shown as the price
                        // before the offer.
                        pv.binding.priceBeforeOffer.setText(p.get(2).a);
                        pv.binding.finalPrice.setText("  " + p.get(1).a + " / " + formatPeriod(p.get(1).c, true));
                        pv.binding.offerPercent.setVisibility(View.VISIBLE);
                        // Savings from the b values: 3,000,000 against 4,000,000 gives 100 -
                        // 300,000,000 / 4,000,000 = 100 - 75 = 25, shown as "Save 25%".
                        pv.binding.offerPercent.setText("Save " + (100 - p.get(1).b * 100 / p.get(2).b) + "%");
                    }
                }
            } else
            {
                // No trial: the paid price is phase 0 and any comparison is phase 1, the trial
                // branch shifted down by one phase.
                pv.binding.freeTrial.setVisibility(View.GONE);
                if (offer.savePercent > 0)
                {
                    // The same arithmetic on phase 0: b = 9,990,000 with savePercent 25 gives 9.99
                    // * 125 / 100 = 12.4875, shown as 12.49.
                    pv.binding.priceBeforeOffer.setText(String.format("%.2f", (p.get(0).b / 1_000_000.0) * (100 + offer.savePercent) / 100.0));
                    pv
                            .binding
                            .finalPrice
                            .setText("  " + p.get(0).a + " / " + formatPeriod(p.get(0).c, true));
                    pv.binding.offerPercent.setVisibility(View.VISIBLE);
                    pv.binding.offerPercent.setText("Save " + offer.savePercent + "%");
                } else
                {
                    // A single phase has nothing to compare with, so only the price and its period
                    // are shown.
                    if (p.size() == 1)
                    {
                        pv.binding.priceBeforeOffer.setText("");
                        pv.binding.finalPrice.setText(p.get(0).a + " / " + formatPeriod(p.get(0).c, true));
                        pv.binding.offerPercent.setVisibility(View.GONE);
                    } else
                    {
                        pv.binding.priceBeforeOffer.setText(p.get(1).a);
                        pv.binding.finalPrice.setText("  " + p.get(0).a + " / " + formatPeriod(p.get(0).c, true));
                        pv.binding.offerPercent.setVisibility(View.VISIBLE);
                        pv.binding.offerPercent.setText("Save " + (100 - p.get(0).b * 100 / p.get(1).b) + "%");
                    }
                }
            }
        }
    }

    /**
     * Strips every character except digits, '?', '!' and '.', parses what is left as the count,
     * and takes a singular or plural unit string from the first of Y, M, W, D found. "P3M" gives 3
     * and the plural months string. parseInt throws NumberFormatException when what remains is
     * empty or not a plain integer, and a period with none of the four letters leaves the unit
     * empty.
     */
    public final String formatPeriod(String period, boolean removeOne)
    {
        String ret = "";
        int number = Integer.parseInt(period.replaceAll("[^0-9?!\\.]", ""));
        if (period.contains("Y"))
            ret = AppUtils.appContext.getString(number > 1 ? R.string.years : R.string.year);
        else if (period.contains("M"))
            ret = AppUtils.appContext.getString(number > 1 ? R.string.months : R.string.month);
        else if (period.contains("W"))
            ret = AppUtils.appContext.getString(number > 1 ? R.string.weeks : R.string.week);
        else if (period.contains("D"))
            ret = AppUtils.appContext.getString(number > 1 ? R.string.days : R.string.day);

        // The count and a space are kept unless removeOne is set and the count is exactly 1, so
        // "P1M" with removeOne true yields only the singular month string.
        return (number != 1 || !removeOne ? number + " " : "") + ret;
    }

    // Holds the views of one plan item
    public static class PlanViewHolder extends RecyclerView.ViewHolder
    {
        public final ItemPlanBinding binding;

        public PlanViewHolder(ItemPlanBinding binding)
        {
            super(binding.rootView);

            this.binding = binding;
        }
    }

    /**
     * Wraps the loading layout; the view holder keeps only the root view, taken from the binding's
     * payload.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder
    {
        public LoadingViewHolder(SessionHelper binding)
        {
            super((ConstraintLayout) binding.payload);
        }
    }
}
