// Stands in for Play Billing's Purchase: the products bought.
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {
    final List<String> products;

    Purchase(List<String> products) {
        this.products = products;
    }
}
