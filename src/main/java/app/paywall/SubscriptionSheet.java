/*
 * Shows a bottom-sheet paywall that lists subscription plans, lets the user pick one and starts a
 * Play Billing purchase for it, with a secondary button that either skips or offers a rewarded ad
 * under a remote-config daily limit and cooldown kept in shared preferences. onCreateView binds
 * the views, sets up the secondary button, then either shows the done state or requests product
 * details and waits. The sheet registers itself as a BillingManager listener there and unregisters
 * in onDestroyView. onOffersLoaded fills the adapter and picks a plan, and onClick buys that plan.
 * The isDone and isLoading flags decide whether the main button dismisses or purchases, and
 * onDismiss posts an empty "paywall" result to the parent fragment manager.
 */
package app.paywall;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.android.billingclient.api.BillingFlowParams;
import com.getghostify.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;

import config.RemoteConfig;

import app.tasks.BillingManager;
import app.tasks.BillingManager.BillingListener;
import app.tasks.BillingManager.ProductOffer;
import app.script.SubscriptionBinding;
import app.main.AdManager;
import app.main.AppUtils;
import app.main.PreferenceCounter;
import app.main.RecyclerTouchListener;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the click handler for the main button and as the billing callback target, so every
 * billing event updates this sheet's own views and flags.
 */
public class SubscriptionSheet extends BottomSheetDialogFragment implements View.OnClickListener, BillingListener {
    public SubscriptionBinding binding;
    public List<ProductOffer> plans;
    public PlanAdapter planAdapter;
    public ProductOffer selectedPlan;
    /**
     * True once the done section is shown; from then on the main button only dismisses.
     */
    public boolean isDone;
    /**
     * True from the product request until a non-empty offer list arrives; while true selectedPlan
     * may still be null.
     */
    public boolean isLoading;
    /**
     * Non-null only while an ad cooldown is running; it is cancelled in onDestroyView.
     */
    public CountDownTimer adTimer;
    public boolean skipEnabled;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subscription, container, false);

        // Bind the sheet's views; fail on the first missing one
        SubscriptionBinding viewBinding = null;
        // id always holds the last ID looked up, so when a lookup fails the exception below names
        // that view; if plan_list is missing, the message names plan_list and not error.
        int id = R.id.error;
        TextView errorText = ViewBindings.findChildViewById(view, id);
        if (errorText != null) {
            id = R.id.plan_list;
            RecyclerView planList = ViewBindings.findChildViewById(view, id);
            if (planList != null) {
                id = R.id.subscription_button;
                MaterialButton subscriptionButton = ViewBindings.findChildViewById(view, id);
                if (subscriptionButton != null) {
                    id = R.id.subscription_description;
                    TextView description = ViewBindings.findChildViewById(view, id);
                    if (description != null) {
                        id = R.id.subscription_done;
                        LinearLayout doneSection = ViewBindings.findChildViewById(view, id);
                        if (doneSection != null) {
                            id = R.id.subscription_secondary_button;
                            MaterialButton secondaryButton = ViewBindings.findChildViewById(view, id);
                            if (secondaryButton != null) {
                                id = R.id.subscription_section;
                                LinearLayout section = ViewBindings.findChildViewById(view, id);
                                if (section != null) {
                                    id = R.id.subscription_title;
                                    TextView title = ViewBindings.findChildViewById(view, id);
                                    if (title != null) {
                                        viewBinding = new SubscriptionBinding((NestedScrollView) view, errorText,
                                                planList, subscriptionButton, description, doneSection,
                                                secondaryButton, section, title);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A null binding means one of the nested lookups failed, and id still holds the failing
        // ID.
        if (viewBinding == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        binding = viewBinding;

        // Argument "1" switches the secondary button into a plain skip button; when it is absent
        // the ad logic below runs.
        skipEnabled = arguments.getBoolean("1", false);

        // Throws at once if the sheet has no dialog, before the show listener is attached.
        Objects.requireNonNull(dialog);
        dialog.setOnShowListener(BottomSheetShowListener.instance);

        if (skipEnabled) {
            binding.secondaryButton.setText(getString(R.string.skip));
            binding.secondaryButton.setOnClickListener(new CloseClickListener(this));
        } else {
            boolean isAdsEnabled = RemoteConfig.getInstance()
                    .getBoolean("ads_enabled");
            long storiesToUnlock = RemoteConfig.getInstance()
                    .getLong("stories_per_ad");
            long maxAdsPerDay = RemoteConfig.getInstance()
                    .getLong("ads_daily_limit");

            int watchedAmount = PreferenceCounter.getInstance()
                    .prefs
                    .getInt("17", 0);
            long cooldownTimestamp = PreferenceCounter.getInstance()
                    .prefs
                    .getLong("19", -1);

            if (isAdsEnabled) {
                binding.description.setText(R.string.subscription_desc_ads);

                // With a daily limit of 3 and a stored count of 3, this branch runs and the ad
                // button is gated by the cooldown under key "19", where -1 means no cooldown is
                // set.
                if (watchedAmount >= maxAdsPerDay) {
                    if (cooldownTimestamp < 0) {
                        // set cooldown with one day from now
                        cooldownTimestamp = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1);
                        // commit() writes synchronously, so the deadline is stored before the
                        // countdown below reads it.
                        PreferenceCounter.getInstance().prefs.edit().putLong("19", cooldownTimestamp).commit();

                    }

                    // For a deadline set ten hours ago this gives about fourteen hours, so the
                    // button stays disabled while the timer ticks once per second.
                    long millisUntilFinished = cooldownTimestamp - System.currentTimeMillis();
                    if (millisUntilFinished > 0) {
                        binding.secondaryButton.setEnabled(false);
                        adTimer = new UnlockCountdownTimer(this, millisUntilFinished, TimeUnit.SECONDS.toMillis(1),
                                storiesToUnlock);
                        adTimer.start();
                    } else {
                        // The cooldown has passed, so the ad button is offered again and the
                        // stored state is reset as the existing comments note.
                        binding.secondaryButton.setText(getString(R.string.watch_ad, storiesToUnlock));
                        binding.secondaryButton.setEnabled(true);
                        // е после даде, нулирам таймера
                        PreferenceCounter.getInstance().prefs.edit().putLong("19", -1).commit();
                        // и трябва да нулираме и брояча
                        PreferenceCounter.getInstance().prefs.edit().putInt("17", 0).commit();
                    }
                } else {
                    // Still under the daily limit, so the button stays enabled with the story
                    // count in its label.
                    binding.secondaryButton.setText(getString(R.string.watch_ad, storiesToUnlock));
                }

                // Logs only when the button can be pressed, so a button disabled by the cooldown
                // is not counted as shown.
                if (binding.secondaryButton.isEnabled()) {
                    FirebaseAnalytics.getInstance(AppUtils.appContext)
                            .logEvent("ad_button_showed", new Bundle());
                }
                binding.secondaryButton.setOnClickListener(new WatchAdClickListener(this, storiesToUnlock));
            } else {
                // Ads are off and skipping is not allowed, so the sheet offers no secondary
                // action.
                binding.secondaryButton.setVisibility(View.GONE);
            }
        }

        // Already subscribed
        if (PreferenceCounter.getInstance().prefs.getBoolean("13", false)) {
            showDoneState();
        } else {
            // Clearing isDone here keeps onClick on the purchase path once offers load.
            isDone = false;

            // Show subscription form
            binding.section.setVisibility(View.VISIBLE);
            binding.doneSection.setVisibility(View.GONE);

            // Initialize the plan list
            binding.planList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            /**
             * Create an adapter for sub recycler view
             */
            planAdapter = new PlanAdapter();
            binding.planList.setAdapter(planAdapter);

            // Row taps go through RecyclerTouchListener with a ForwardingListener bound to this
            // sheet.
            binding.planList.G.add(
                    new RecyclerTouchListener(getActivity(), binding.planList, new ForwardingListener(this)));

            // Show loading status
            isLoading = true;
            // The button reads cancel while loading because onClick dismisses while isLoading is
            // true.
            binding.subscriptionButton.setText(R.string.cancel);
            BillingManager.getInstance().loadProductDetails();
        }

        // The listener is registered on both paths so onReady can switch to the done state. It is
        // removed in onDestroyView().
        BillingManager.getInstance().listeners.add(this);
        // One handler serves all states, and onClick picks dismiss or purchase from the flags.
        binding.subscriptionButton.setOnClickListener(this);

        return binding.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops billing callbacks from touching the binding after the view is gone.
        BillingManager.getInstance().listeners.remove(this);

        if (adTimer != null) {
            adTimer.cancel();
        }
    }

    @Override
    public void onOffersLoaded(List<ProductOffer> plans) {
        // An empty list leaves isLoading true and selectedPlan null, so the main button keeps
        // dismissing.
        if (plans.isEmpty()) {
            Toast.makeText(getContext(), "Nothing to buy", Toast.LENGTH_SHORT).show();
            return;
        }

        this.plans = plans;

        // Loading completed, remove progress status
        isLoading = false;

        planAdapter.plans = this.plans;
        planAdapter.a.b();

        // The first plan that passes the "selected" check wins and the loop stops there; later
        // matches are ignored.
        for (ProductOffer planOffer : this.plans) {
            if (planOffer.offerDetails.c.contains("selected")) {
                selectPlan(planOffer);
                return;
            }
        }

        // if none of the products contain "selected", select the first one
        selectPlan(this.plans.get(0));
    }

    @Override
    public void onClick(View view) {
        // While loading or done, the button only dismisses via dismiss(). selectedPlan is set only
        // after offers load, so the purchase path below needs isLoading to be false.
        if (isDone || isLoading) {
            // Dismissing here also triggers onDismiss, which posts the paywall result.
            dismiss();
            return;
        }

        BillingManager billingManager = BillingManager.getInstance();
        FragmentActivity activity = getActivity();
        // Non-null here because isLoading turns false only in onOffersLoaded, which always calls
        // selectPlan before returning.
        ProductOffer plan = selectedPlan;
        // The purchase covers only the one selected plan, paired with the offer token taken from
        // its offer.
        BillingFlowParams.ProductDetailsParams productDetailsParams =
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(plan.productDetails)
                        .setOfferToken(plan.offerDetails.a)
                        .build();
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(ImmutableList.of(productDetailsParams))
                .build();
        // The call's return value is not used; any follow-up reaches this sheet only through the
        // listener callbacks.
        billingManager.billingClient.launchBillingFlow(activity, billingFlowParams);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The fragment result is set by hand, giving the same effect as setFragmentResult.
        FragmentManager parentFragmentManager = getParentFragmentManager();
        String requestKey = "paywall";
        // The bundle is empty, so the "paywall" key alone tells the parent that the sheet closed.
        Bundle result = new Bundle();
        FragmentManager.LifecycleAwareResultListener fragmentResultListener =
                parentFragmentManager.resultListeners.get(requestKey);
        // A registered listener whose lifecycle is at least STARTED gets the result at once;
        // otherwise the result waits in the pending map until a listener can take it.
        if ((fragmentResultListener != null)) {
            Lifecycle lifecycle = fragmentResultListener.lifecycle;

            boolean atLeast = lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED);
            if (atLeast) {
                fragmentResultListener.listener.onFragmentResult(requestKey, result);
            } else {
                parentFragmentManager.results.put(requestKey, result);
            }
        } else {
            // No listener registered yet, put result in pending result map
            parentFragmentManager.results.put(requestKey, result);
        }

        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            Log.v("FragmentManager",
                    "Setting fragment result with key " + requestKey + " and result "
                            + result);
        }
        super.onDismiss(dialog);
    }

    /**
     * Keeps the sheet's choice and the adapter's highlighted plan the same, then sets the main
     * button label from the chosen offer.
     */
    public final void selectPlan(ProductOffer planOffer) {
        selectedPlan = planOffer;

        planAdapter.selectedPlan = planOffer;
        planAdapter.a.b();

        // When that first entry's b value is zero the button reads try_for_free; any other value,
        // including a negative one, shows subscribe.
        if (planOffer.offerDetails.b.a.get(0).b == 0L) {
            binding.subscriptionButton.setText(R.string.try_for_free);
        } else {
            binding.subscriptionButton.setText(R.string.subscribe);
        }
    }

    @Override
    public void onError(String error, int code) {
        // Show error status
        binding.errorText.setText(error);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Preload ads
        AdManager.getInstance().loadAds();
    }

    @Override
    public void onReady() {
        // Both this callback and the subscribed-at-start path in onCreateView end in the same done
        // state.
        showDoneState();
    }

    public final void showDoneState() {
        // Setting isDone first makes any later main-button click dismiss instead of starting a
        // purchase.
        isDone = true;

        // Show done state
        binding.section.setVisibility(View.GONE);
        binding.doneSection.setVisibility(View.VISIBLE);
        // Subscribe => Done
        binding.subscriptionButton.setText(R.string.done);
    }
}
