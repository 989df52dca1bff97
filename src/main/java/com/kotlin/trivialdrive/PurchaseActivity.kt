/*
 * Wires two buttons to purchases through a shared BillingViewModel and watches both entitlements.
 * A purchase only opens the store's flow. The activity closes later, when the repository stores
 * the entitlement and either LiveData turns true.
 */
package com.kotlin.trivialdrive

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.billing.BillingViewModel
import app.billing.repo.BillingRepository
import app.feed.ui.R
import com.android.billingclient.api.BillingClient

/**
 * Shows the promo text that PromoLauncher sends and sells premium forever or as a subscription.
 * It closes once the user is premium.
 */
class PurchaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase)
        findViewById<TextView>(R.id.promo_text).text = intent.getStringExtra("PROMO_TEXT")

        // ViewModelProvider returns the same BillingViewModel across configuration changes of this
        // activity.
        val billing = ViewModelProvider(this).get(BillingViewModel::class.java)
        findViewById<Button>(R.id.button_premium_forever).setOnClickListener {
            buy(billing, BillingRepository.PREMIUM_FOREVER)
        }
        findViewById<Button>(R.id.button_premium_subscription).setOnClickListener {
            buy(billing, BillingRepository.PREMIUM_SUBSCRIPTION)
        }
        // One observer serves both statuses: whichever becomes true first finishes the activity,
        // and a true already stored closes it right after opening.
        val closeWhenPremium = Observer<Boolean> { premium -> if (premium) finish() }
        billing.premiumForeverStatus.observe(this, closeWhenPremium)
        billing.premiumSubscriptionStatus.observe(this, closeWhenPremium)
    }

    private fun buy(billing: BillingViewModel, sku: String) {
        // OK only means the flow was launched; any other code shows the not-paid toast.
        if (billing.makePurchase(this, sku) != BillingClient.BillingResponseCode.OK) {
            Toast.makeText(this, R.string.purchase_not_paid, Toast.LENGTH_LONG).show()
        }
    }
}
