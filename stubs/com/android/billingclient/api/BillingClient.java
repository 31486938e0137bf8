// Stands in for Play Billing's BillingClient: a local Play Store selling the subscriptions listed in
// catalogue.properties. It answers unpaid; only a test's own approvePendingPurchase() completes a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1, OK = 0, DEVELOPER_ERROR = 5, ITEM_ALREADY_OWNED = 7;
    }

    public static final class Builder {
        PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private final PurchasesUpdatedListener listener;
    // Answers arrive later on the main thread, as the Play Store's do
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Purchase> owned = new ArrayList<>();
    private boolean connected;
    private BillingFlowParams.ProductDetailsParams pending;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public void startConnection(BillingClientStateListener l) {
        main.post(() -> {
            connected = true;
            l.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void queryPurchasesAsync(PurchasesResponseListener l) {
        main.post(() -> l.onQueryPurchasesResponse(connection(), new ArrayList<>(owned)));
    }

    /** Gives the listed products that the catalogue sells; unknown ids are left out. */
    public void queryProductDetailsAsync(List<String> productIds, ProductDetailsResponseListener l) {
        main.post(() -> {
            BillingResult r = connection();
            List<ProductDetails> found = new ArrayList<>();
            for (String id : r.getResponseCode() == BillingResponseCode.OK ? productIds : List.<String>of()) {
                ProductDetails d = listing(id);
                if (d != null) found.add(d);
            }
            l.onProductDetailsResponse(r, found);
        });
    }

    /** Opens the purchase sheet for the first product's offer; it stays open, unpaid, until a test approves it. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult r = connection();
        if (r.getResponseCode() != BillingResponseCode.OK) return r;
        BillingFlowParams.ProductDetailsParams p = params.productDetailsParamsList.get(0);
        String id = p.productDetails.getProductId();
        ProductDetails sold = listing(id);
        if (sold == null || sold.getSubscriptionOfferDetails().stream().noneMatch(o -> o.a.equals(p.offerToken)))
            return result(BillingResponseCode.DEVELOPER_ERROR, "Unknown product or offer token");
        for (Purchase o : owned)
            if (o.products.contains(id)) return result(BillingResponseCode.ITEM_ALREADY_OWNED, "Already subscribed");
        pending = p;
        return r;
    }

    /** A test's own call: the user pays for the flow launched last, and the listener hears of the purchase. */
    public void approvePendingPurchase() {
        if (pending == null) throw new IllegalStateException("No billing flow launched");
        Purchase p = new Purchase(List.of(pending.productDetails.getProductId()));
        pending = null;
        owned.add(p);
        main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), Collections.singletonList(p)));
    }

    private BillingResult connection() {
        return connected ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    // Reads the product's offers from the catalogue: "<product>.<n> = tags | micros period price; ..."
    private static ProductDetails listing(String productId) {
        Properties catalogue = new Properties();
        try (InputStream in = BillingClient.class.getResourceAsStream("catalogue.properties")) {
            catalogue.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        List<ProductDetails.SubscriptionOfferDetails> offers = new ArrayList<>();
        for (String key : new TreeSet<>(catalogue.stringPropertyNames())) {
            if (!key.startsWith(productId + ".")) continue;
            String[] offer = catalogue.getProperty(key).split("\\|");
            List<ProductDetails.PricingPhase> phases = new ArrayList<>();
            for (String phase : offer[1].split(";")) {
                String[] f = phase.trim().split(" ", 3);
                phases.add(new ProductDetails.PricingPhase(f[2], Long.parseLong(f[0]), f[1]));
            }
            offers.add(new ProductDetails.SubscriptionOfferDetails(key, new ProductDetails.PricingPhases(phases),
                    Arrays.asList(offer[0].trim().split(","))));
        }
        return offers.isEmpty() ? null : new ProductDetails(productId, offers);
    }
}
