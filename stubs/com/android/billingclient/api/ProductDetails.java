// Stands in for Play Billing's ProductDetails: a subscription with its offers, fields named as the app reads them.
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final List<SubscriptionOfferDetails> offers;

    ProductDetails(String productId, List<SubscriptionOfferDetails> offers) {
        this.productId = productId;
        this.offers = offers;
    }

    public String getProductId() {
        return productId;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return offers;
    }

    /** a: offer token, b: pricing phases, c: offer tags. */
    public static final class SubscriptionOfferDetails {
        public final String a;
        public final PricingPhases b;
        public final List<String> c;

        SubscriptionOfferDetails(String token, List<PricingPhase> phases, List<String> tags) {
            a = token;
            b = new PricingPhases(phases);
            c = tags;
        }
    }

    /** a: the phases in the order they are billed. */
    public static final class PricingPhases {
        public final List<PricingPhase> a;

        PricingPhases(List<PricingPhase> phases) {
            a = phases;
        }
    }

    /** a: formatted price, b: price in micros, c: ISO 8601 billing period (P1W, P1M, P1Y). */
    public static final class PricingPhase {
        public final String a;
        public final long b;
        public final String c;

        PricingPhase(String formattedPrice, long micros, String period) {
            a = formattedPrice;
            b = micros;
            c = period;
        }
    }
}
