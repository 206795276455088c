/*
 * Callbacks BillingService fires once per product id: onProductPurchased for new purchases,
 * onProductRestored for owned ones.
 */
package com.soltanex.iab;

import java.util.Map;

public interface PurchaseServiceListener {
    void onPricesUpdated(Map<String, String> iapKeyPrices);

    void onProductPurchased(DataWrappers.PurchaseInfo purchaseInfo);

    void onProductRestored(DataWrappers.PurchaseInfo purchaseInfo);
}
