// Stand-in for Google Play Billing com.android.billingclient.api.Purchase.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
    String product;
    String purchaseToken;

    Purchase(String product, String purchaseToken) {
        this.product = product;
        this.purchaseToken = purchaseToken;
    }

    public List<String> getProducts() {
        return Collections.singletonList(product);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /**
     * All purchases share this flag; Play Billing's are separate.
     */
    public boolean isAcknowledged() {
        return BillingClient.testAcknowledged;
    }
}
