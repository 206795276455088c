/*
 * Wraps a Play Billing client. init connects, and once setup succeeds it looks up owned one-time
 * products. buy opens the purchase screen, and its results come back through onPurchasesUpdated.
 * Both paths turn each product id of each purchase into a PurchaseInfo and hand it to every
 * registered listener: restored ones through onProductRestored, new ones through
 * onProductPurchased. The client is only built in init, so every other method needs init to have
 * run first.
 */
package com.soltanex.iab;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.soltanex.gujaratibible.R;

import java.util.ArrayList;
import java.util.List;

public class BillingService implements PurchasesUpdatedListener {
    Context context;
    List<String> nonConsumableKeys;
    List<String> consumableKeys;
    List<String> subscriptionKeys;
    /**
     * Filled from outside through IapConnector.addPurchaseListener. A listener added after the
     * restore query has answered does not see those restored products.
     */
    List<PurchaseServiceListener> purchaseListeners = new ArrayList<>();
    BillingClient billingClient;

    BillingService(Context context, List<String> nonConsumableKeys, List<String> consumableKeys, List<String> subscriptionKeys) {
        this.context = context;
        this.nonConsumableKeys = nonConsumableKeys;
        this.consumableKeys = consumableKeys;
        this.subscriptionKeys = subscriptionKeys;
    }

    void init() {
        // Registers this object for purchase updates before connecting, so onPurchasesUpdated
        // receives the result of any later billing flow.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Any other setup code leaves the purchase lookup undone, and nothing here
                    // reconnects.
                    queryPurchases();
                }
            }
        });
    }

    void queryPurchases() {
        // Asks only for one-time (INAPP) products.
        billingClient.queryPurchasesAsync(BillingClient.ProductType.INAPP, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    return;
                }
                for (Purchase purchase : purchases) {
                    for (String sku : purchase.getProducts()) {
                        // Only ids found in one of the three configured lists are reported. A
                        // purchase holding two known ids yields two callbacks per listener.
                        if (isKnown(sku)) {
                            DataWrappers.PurchaseInfo info = new DataWrappers.PurchaseInfo(sku, purchase.getPurchaseToken(), purchase.isAcknowledged());
                            for (PurchaseServiceListener listener : purchaseListeners) {
                                listener.onProductRestored(info);
                            }
                        }
                    }
                }
            }
        });
    }

    void buy(Activity activity, String sku) {
        BillingResult result = billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSku(sku).build());
        // A failure to open the flow is shown at once. A flow that does open reports its outcome
        // later, in onPurchasesUpdated.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Toast.makeText(context, R.string.purchase_not_completed, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Any non-OK code, such as the user cancelling, or a null list ends here with the same
        // toast.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            Toast.makeText(context, R.string.purchase_not_completed, Toast.LENGTH_LONG).show();
            return;
        }
        for (Purchase purchase : purchases) {
            // Unlike the restore path, ids are not checked with isKnown here, so every product id
            // in the update reaches the listeners.
            for (String sku : purchase.getProducts()) {
                DataWrappers.PurchaseInfo info = new DataWrappers.PurchaseInfo(sku, purchase.getPurchaseToken(), purchase.isAcknowledged());
                for (PurchaseServiceListener listener : purchaseListeners) {
                    listener.onProductPurchased(info);
                }
            }
        }
    }

    public void purchaseAcknowledgement(DataWrappers.PurchaseInfo purchaseInfo) {
        // A purchase already marked acknowledged sends no request.
        if (purchaseInfo.acknowledged) {
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseInfo.getPurchaseToken())
                .build();
        billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            }
        });
        // The flag is set as soon as the request is sent, without waiting for the response, so a
        // repeat call on the same object returns early.
        purchaseInfo.acknowledged = true;
    }

    void consume(ConsumeParams consumeParams, ConsumeResponseListener listener) {
        billingClient.consumeAsync(consumeParams, listener);
    }

    boolean isKnown(String sku) {
        // The lists must not be null. IapConnector passes empty lists in place of null ones.
        return nonConsumableKeys.contains(sku) || consumableKeys.contains(sku) || subscriptionKeys.contains(sku);
    }
}
