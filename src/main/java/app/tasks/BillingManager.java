package app.tasks;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.gson.Gson;
import com.telvalor.dto.Purchasable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.json.JsonBuilder;
import app.main.AppUtils;
import app.main.GsonHolder;
import app.main.PreferenceCounter;
import config.RemoteConfig;

/**
 * Sells the subscription offers that the remote config names under "products" through Play Billing,
 * and records a subscriber ("13") once the store reports a purchase.
 */
public class BillingManager implements PurchasesUpdatedListener {
    public interface BillingListener {
        void onOffersLoaded(List<ProductOffer> offers);

        void onError(String error, int code);

        void onReady();
    }

    /** One offer of a product; position is the percent it saves against the dearest monthly rate shown. */
    public static class ProductOffer {
        public final ProductDetails productDetails;
        public final ProductDetails.SubscriptionOfferDetails offerDetails;
        public final int position;

        public ProductOffer(ProductDetails productDetails, ProductDetails.SubscriptionOfferDetails offerDetails, int position) {
            this.productDetails = productDetails;
            this.offerDetails = offerDetails;
            this.position = position;
        }
    }

    private static BillingManager instance;
    private static final Pattern PERIOD_PART = Pattern.compile("(\\d+)([YMWD])");

    public final List<BillingListener> listeners = new CopyOnWriteArrayList<>();
    public final BillingClient billingClient;

    public static synchronized BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    private BillingManager() {
        billingClient = BillingClient.newBuilder(AppUtils.appContext).setListener(this).build();
        // Once connected, a subscription bought before counts as well
        billingClient.startConnection(result -> {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                billingClient.queryPurchasesAsync(this::onPurchasesUpdated);
            } else {
                onPurchasesUpdated(result, null);
            }
        });
    }

    /** Asks the store for the configured products; the listeners get their offers in the configured order. */
    public void loadProductDetails() {
        Gson gson = GsonHolder.gson != null ? GsonHolder.gson : new JsonBuilder().build();
        Purchasable[] wanted = gson.fromJson(RemoteConfig.getInstance().getString("products"), Purchasable[].class);
        List<String> ids = new ArrayList<>();
        for (Purchasable p : wanted) {
            if (!ids.contains(p.productId)) ids.add(p.productId);
        }
        billingClient.queryProductDetailsAsync(ids, (result, details) -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                onPurchasesUpdated(result, null);
                return;
            }
            // Each configured entry takes the first offer of its product tagged with its base plan
            // (and offer tag, when given) whose trial matches its f
            List<ProductDetails> products = new ArrayList<>();
            List<ProductDetails.SubscriptionOfferDetails> chosen = new ArrayList<>();
            for (Purchasable p : wanted) {
                match:
                for (ProductDetails d : details) {
                    if (!d.getProductId().equals(p.productId)) continue;
                    for (ProductDetails.SubscriptionOfferDetails o : d.getSubscriptionOfferDetails()) {
                        if (o.c.contains(p.basePlanTag) && (p.offerTag == null || p.offerTag.isEmpty() || o.c.contains(p.offerTag))
                                && (o.b.a.get(0).b == 0) == p.freeTrial) {
                            products.add(d);
                            chosen.add(o);
                            break match;
                        }
                    }
                }
            }
            double dearest = 0;
            for (ProductDetails.SubscriptionOfferDetails o : chosen) dearest = Math.max(dearest, monthlyRate(o));
            List<ProductOffer> offers = new ArrayList<>();
            for (int i = 0; i < chosen.size(); i++) {
                int saved = dearest > 0 ? (int) (100 - 100 * monthlyRate(chosen.get(i)) / dearest) : 0;
                offers.add(new ProductOffer(products.get(i), chosen.get(i), saved));
            }
            for (BillingListener l : listeners) l.onOffersLoaded(offers);
        });
    }

    // Price per month of the phase that recurs (the last one), in micros
    private static double monthlyRate(ProductDetails.SubscriptionOfferDetails offer) {
        ProductDetails.PricingPhase phase = offer.b.a.get(offer.b.a.size() - 1);
        double months = 0;
        for (Matcher m = PERIOD_PART.matcher(phase.c); m.find(); ) {
            months += Integer.parseInt(m.group(1)) * new double[]{12, 1, 12 / 52.0, 12 / 365.0}["YMWD".indexOf(m.group(2))];
        }
        return months > 0 ? phase.b / months : 0;
    }

    /** Store answers about purchases: an error goes to the listeners, a purchase makes the user a subscriber. */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            for (BillingListener l : listeners) l.onError(result.getDebugMessage(), result.getResponseCode());
            return;
        }
        if (purchases == null || purchases.isEmpty()) return;
        PreferenceCounter.getInstance().prefs.edit().putBoolean("13", true).commit();
        for (BillingListener l : listeners) l.onReady();
    }
}
