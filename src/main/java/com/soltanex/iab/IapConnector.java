/*
 * Public front for BillingService. The constructor builds the service with empty lists in place of
 * null ones and starts its connection immediately. The other methods pass listeners, purchase
 * requests and consumption straight through to the service.
 */
package com.soltanex.iab;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;

import java.util.Collections;
import java.util.List;

public class IapConnector {
    BillingService billingService;

    public IapConnector(Context context, List<String> nonConsumableKeys, List<String> consumableKeys,
                        List<String> subscriptionKeys, String key, boolean enableLogging) {
        billingService = new BillingService(context,
                nonConsumableKeys != null ? nonConsumableKeys : Collections.<String>emptyList(),
                consumableKeys != null ? consumableKeys : Collections.<String>emptyList(),
                subscriptionKeys != null ? subscriptionKeys : Collections.<String>emptyList());
        // The connection starts inside the constructor, so a listener added right after
        // construction only receives restored products if the asynchronous purchase lookup has not
        // answered yet.
        billingService.init();
    }

    public void addPurchaseListener(PurchaseServiceListener purchaseServiceListener) {
        billingService.purchaseListeners.add(purchaseServiceListener);
    }

    public void purchase(Activity activity, String sku) {
        billingService.buy(activity, sku);
    }

    public BillingService getBillingService() {
        return billingService;
    }

    public void consumePurchase(ConsumeParams consumeParams, ConsumeResponseListener listener) {
        billingService.consume(consumeParams, listener);
    }
}
