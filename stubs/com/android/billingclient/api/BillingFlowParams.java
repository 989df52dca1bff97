/*
 * Stand-in for the Play Billing client, which no registry here serves; a billing service is not
 * rebuilt. Only the members this app calls. Every purchase answers unpaid, unless a test itself
 * has called BillingClient.grantPurchase for that sku.
 */
package com.android.billingclient.api;

public final class BillingFlowParams {
    final String sku;

    private BillingFlowParams(String sku) {
        this.sku = sku;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String sku;

        public Builder setSku(String sku) {
            this.sku = sku;
            return this;
        }

        /** The type matters only to the real store. */
        public Builder setType(String type) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(sku);
        }
    }
}
