/*
 * Stand-in for the Play Billing client, which no registry here serves; a billing service is not
 * rebuilt. Only the members this app calls. Every purchase answers unpaid, unless a test itself
 * has called BillingClient.grantPurchase for that sku.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
