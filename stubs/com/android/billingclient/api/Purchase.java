// Stand-in for Play Billing 3.x Purchase (see BillingClient): made only after approveNextPurchase().
package com.android.billingclient.api;

public class Purchase {

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String purchaseToken;
    private final long purchaseTime;

    Purchase(String purchaseToken, long purchaseTime) {
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
    }

    public int getPurchaseState() {
        // Fixed PURCHASED, and isAcknowledged() is fixed false; Play Billing reports both per
        // purchase.
        return PurchaseState.PURCHASED;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public boolean isAcknowledged() {
        return false;
    }
}
