package app.billing.repo.local.dao

import androidx.room.Dao

/**
 * Purchases are turned into entitlements as they arrive, so none are kept.
 */
@Dao
interface PurchaseDao
