// Stand-in for Google Play Billing com.android.billingclient.api.BillingFlowParams (names the product by its id only).
package com.android.billingclient.api;

public class BillingFlowParams {
    String sku;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getSku() {
        return sku;
    }

    public static class Builder {
        BillingFlowParams params = new BillingFlowParams();

        public Builder setSku(String sku) {
            params.sku = sku;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
