// Stand-in for Google Play Billing com.android.billingclient.api.BillingResult.
package com.android.billingclient.api;

public class BillingResult {
    int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
