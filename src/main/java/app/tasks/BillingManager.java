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
        public int savePercent;

        public ProductOffer(ProductDetails productDetails, ProductDetails.SubscriptionOfferDetails offerDetails) {
            this.productDetails = productDetails;
            this.offerDetails = offerDetails;
        }
    }

    private static BillingManager instance;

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
            // Each configured entry takes the first offer of its product tagged with its base plan (and
            // offer tag, if any) whose trial matches f
            List<ProductOffer> offers = new ArrayList<>();
            for (Purchasable p : wanted) {
                details.stream().filter(d -> d.getProductId().equals(p.productId)).forEach(d -> d.getSubscriptionOfferDetails().stream()
                        .filter(o -> o.c.contains(p.basePlanTag) && (p.offerTag == null || p.offerTag.isEmpty() || o.c.contains(p.offerTag))
                                && (o.b.a.get(0).b == 0) == p.freeTrial)
                        .findFirst().ifPresent(o -> offers.add(new ProductOffer(d, o))));
            }
            double dearest = offers.stream().mapToDouble(o -> monthlyRate(o.offerDetails)).max().orElse(0);
            for (ProductOffer o : offers) {
                o.savePercent = dearest > 0 ? (int) (100 - 100 * monthlyRate(o.offerDetails) / dearest) : 0;
            }
            for (BillingListener l : listeners) l.onOffersLoaded(offers);
        });
    }

    // Price per month of the phase that recurs (the last one), in micros; periods are one unit, as P1M or P1Y
    private static double monthlyRate(ProductDetails.SubscriptionOfferDetails offer) {
        ProductDetails.PricingPhase phase = offer.b.a.get(offer.b.a.size() - 1);
        double unit = new double[]{12, 1, 12 / 52.0, 12 / 365.0}["YMWD".indexOf(phase.c.charAt(phase.c.length() - 1))];
        return phase.b / (Integer.parseInt(phase.c.replaceAll("\\D", "")) * unit);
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
