/*
 * Stand-in for the Play Billing client, which no registry here serves; a billing service is not
 * rebuilt. Only the members this app calls. Every purchase answers unpaid, unless a test itself
 * has called BillingClient.grantPurchase for that sku.
 */
package com.android.billingclient.api;

public final class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }
}
