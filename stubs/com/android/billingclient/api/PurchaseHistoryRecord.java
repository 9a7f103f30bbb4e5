// Stand-in for Play Billing 3.x PurchaseHistoryRecord (see BillingClient: the history is empty).
package com.android.billingclient.api;

/**
 * Unlike Play Billing, this stub keeps no signature or original JSON and offers no getters for
 * them.
 */
public class PurchaseHistoryRecord {
    private final String sku;
    private final String purchaseToken;
    private final long purchaseTime;

    PurchaseHistoryRecord(String sku, String purchaseToken, long purchaseTime) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
    }

    public String getSku() {
        return sku;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }
}
