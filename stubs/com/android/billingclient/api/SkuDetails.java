// Stand-in for Play Billing 3.x SkuDetails (see BillingClient): fixed USD prices per SKU.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final long priceAmountMicros;

    SkuDetails(String sku) {
        this.sku = sku;
        // Prices are fixed per SKU, with 0.99 for any other; Play Billing returns store-set
        // prices.
        switch (sku) {
            case "com.phantom.special": priceAmountMicros = 1_990_000L; break;
            case "com.phantom.premium": priceAmountMicros = 4_990_000L; break;
            case "com.phantom.3months": priceAmountMicros = 11_990_000L; break;
            case "com.phantom.yearly": priceAmountMicros = 29_990_000L; break;
            default: priceAmountMicros = 990_000L;
        }
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return String.format(java.util.Locale.US, "$%.2f", priceAmountMicros / 1_000_000d);
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return "USD";
    }
}
