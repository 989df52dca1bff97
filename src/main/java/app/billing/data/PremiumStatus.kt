package app.billing.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Whether the user is entitled to the premium product with this sku.
 */
@Entity
data class PremiumStatus(@PrimaryKey val sku: String, val entitled: Boolean)
