// Stand-in for Google Play Billing com.android.billingclient.api.BillingResult.
package com.android.billingclient.api;

public class BillingResult {
    int responseCode;
    String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
