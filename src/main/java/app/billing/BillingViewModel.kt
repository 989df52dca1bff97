package app.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.billing.repo.BillingRepository
import com.android.billingclient.api.BillingClient

/**
 * The premium statuses, from the entitlements in LocalBillingDb, and the purchase of either product.
 */
class BillingViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = BillingRepository.getInstance(application)

    val premiumForeverStatus: LiveData<Boolean> = repository.isEntitled(BillingRepository.PREMIUM_FOREVER)
    val premiumSubscriptionStatus: LiveData<Boolean> = repository.isEntitled(BillingRepository.PREMIUM_SUBSCRIPTION)

    /**
     * Returns the billing client's response code; anything but OK means nothing was bought.
     */
    fun makePurchase(activity: Activity, sku: String): Int = repository.launchBillingFlow(activity, sku,
        if (sku == BillingRepository.PREMIUM_SUBSCRIPTION) BillingClient.SkuType.SUBS else BillingClient.SkuType.INAPP)
}
