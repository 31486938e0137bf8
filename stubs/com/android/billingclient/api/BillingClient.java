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
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1, OK = 0, DEVELOPER_ERROR = 5;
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
            l.onBillingSetupFinished(connection());
        });
    }

    public void queryPurchasesAsync(PurchasesResponseListener l) {
        main.post(() -> l.onQueryPurchasesResponse(connection(), new ArrayList<>(owned)));
    }

    /** Gives the listed products that the catalogue sells. */
    public void queryProductDetailsAsync(List<String> productIds, ProductDetailsResponseListener l) {
        main.post(() -> {
            List<ProductDetails> found = new ArrayList<>();
            for (String id : connected ? productIds : List.<String>of()) {
                ProductDetails d = listing(id);
                if (d != null) found.add(d);
            }
            l.onProductDetailsResponse(connection(), found);
        });
    }

    /** Opens the purchase sheet for the first product's offer; it stays open, unpaid, until a test approves it. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingFlowParams.ProductDetailsParams p = params.productDetailsParamsList.get(0);
        ProductDetails sold = listing(p.productDetails.getProductId());
        if (connected && (sold == null || sold.getSubscriptionOfferDetails().stream().noneMatch(o -> o.a.equals(p.offerToken))))
            return new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "Unknown product or offer token");
        if (connected) pending = p;
        return connection();
    }

    /** A test's own call: the user pays for the flow launched last, and the listener hears of the purchase. */
    public void approvePendingPurchase() {
        Purchase p = new Purchase(List.of(pending.productDetails.getProductId()));
        pending = null;
        owned.add(p);
        main.post(() -> listener.onPurchasesUpdated(connection(), List.of(p)));
    }

    private BillingResult connection() {
        return connected ? new BillingResult(BillingResponseCode.OK, "") : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
    }

    // The product's offers in the catalogue: "<product>.<n> = tags | micros period price; ..."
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
            offers.add(new ProductDetails.SubscriptionOfferDetails(key, phases, Arrays.asList(offer[0].trim().split(","))));
        }
        return offers.isEmpty() ? null : new ProductDetails(productId, offers);
    }
}
