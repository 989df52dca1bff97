/*
 * Reads and writes PremiumStatus rows by sku; the LiveData query re-emits whenever Room sees the
 * table change.
 */
package app.billing.repo.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.billing.data.PremiumStatus

@Dao
interface EntitlementDao {
    /**
     * Holds null while the sku has no row.
     */
    @Query("SELECT * FROM PremiumStatus WHERE sku = :sku")
    fun getPremiumStatus(sku: String): LiveData<PremiumStatus?>

    /**
     * A second insert for the same sku overwrites the first row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(status: PremiumStatus)
}
