package app.billing.repo.local.dao

import androidx.room.Dao

/**
 * The skus are fixed in BillingRepository, so no details are kept.
 */
@Dao
interface SkuDao
