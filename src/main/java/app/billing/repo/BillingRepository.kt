/*
 * Keeps one billing connection per process and turns purchase results into entitlement rows.
 * getInstance builds the repository once, and its init starts the client connection; a lost
 * connection is started again from onBillingServiceDisconnected. launchBillingFlow only opens the
 * purchase screen. The outcome arrives later in onPurchasesUpdated, which inserts a PremiumStatus
 * row, and isEntitled maps the DAO's LiveData for a sku so that observers see the change.
 */
package app.billing.repo

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.billing.data.PremiumStatus
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.kotlin.trivialdrive.billingrepo.localdb.LocalBillingDb

/**
 * Connects the billing client, launches its purchase flow for a sku, and keeps every purchase it
 * reports as an entitlement row in LocalBillingDb.
 */
class BillingRepository private constructor(application: Application) : PurchasesUpdatedListener,
    BillingClientStateListener {

    private val entitlementDao = LocalBillingDb.getDatabase(application).entitlementDao()
    /**
     * Declared before the init block, so the client exists when init connects it;
     * setListener(this) routes purchase results to onPurchasesUpdated.
     */
    private val billingClient = BillingClient.newBuilder(application)
        .enablePendingPurchases()
        .setListener(this)
        .build()

    init {
        billingClient.startConnection(this)
    }

    /**
     * True once the sku is entitled; false while it has no row.
     */
    fun isEntitled(sku: String): LiveData<Boolean> =
        Transformations.map(entitlementDao.getPremiumStatus(sku)) { it?.entitled == true }

    /**
     * Returns the billing client's response code; anything but OK means nothing was bought.
     */
    fun launchBillingFlow(activity: Activity, sku: String, skuType: String): Int {
        val params = BillingFlowParams.newBuilder().setSku(sku).setType(skuType).build()
        return billingClient.launchBillingFlow(activity, params).responseCode
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Pending and other non-purchased states are skipped, so only completed purchases
            // grant an entitlement; a null list with OK stores nothing.
            purchases?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }?.forEach {
                // REPLACE in the DAO makes a repeated report for the same sku overwrite its row
                // instead of failing.
                entitlementDao.insert(PremiumStatus(it.sku, true))
            }
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {}

    override fun onBillingServiceDisconnected() {
        // Reconnects with the same listener, so the client starts connecting again after each
        // drop.
        billingClient.startConnection(this)
    }

    companion object {
        const val PREMIUM_FOREVER = "premium_forever"
        const val PREMIUM_SUBSCRIPTION = "premium_subscription"

        @Volatile private var instance: BillingRepository? = null

        /**
         * Double-checked: the volatile read skips the lock once the instance is set, and the
         * second check inside synchronized stops two racing callers from each building a client.
         */
        fun getInstance(application: Application): BillingRepository =
            instance ?: synchronized(this) {
                instance ?: BillingRepository(application).also { instance = it }
            }
    }
}
