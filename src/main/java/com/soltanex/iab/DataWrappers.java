/*
 * Holds one product's purchase data as BillingService hands it to listeners. acknowledged stays
 * package-visible so purchaseAcknowledgement can set it after sending its request.
 */
package com.soltanex.iab;

public class DataWrappers {

    public static class PurchaseInfo {
        String sku;
        String purchaseToken;
        boolean acknowledged;

        PurchaseInfo(String sku, String purchaseToken, boolean acknowledged) {
            this.sku = sku;
            this.purchaseToken = purchaseToken;
            this.acknowledged = acknowledged;
        }

        public String getSku() {
            return sku;
        }

        public String getPurchaseToken() {
            return purchaseToken;
        }
    }
}
