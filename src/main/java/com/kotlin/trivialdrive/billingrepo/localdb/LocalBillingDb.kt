/*
 * Gives the process one shared Room database, purchase_db, built on first request and reused
 * afterwards. Its three DAO getters are abstract, so Room supplies their implementations.
 */
package com.kotlin.trivialdrive.billingrepo.localdb

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import app.billing.data.PremiumStatus
import app.billing.repo.local.dao.EntitlementDao
import app.billing.repo.local.dao.PurchaseDao
import app.billing.repo.local.dao.SkuDao

@Database(entities = [PremiumStatus::class], version = 1, exportSchema = false)
abstract class LocalBillingDb : RoomDatabase() {

    abstract fun purchaseDao(): PurchaseDao
    abstract fun skuDao(): SkuDao
    abstract fun entitlementDao(): EntitlementDao

    companion object {
        // For Singleton instantiation
        @Volatile private var instance: LocalBillingDb? = null

        fun getDatabase(context: Context): LocalBillingDb {
            // This is double-checked locking. The first read skips the lock once the database
            // exists. The second read inside synchronized makes threads that raced past the first
            // one build the database only once.
            return instance ?: synchronized(this) {
                // Using the application context means the singleton never holds the caller's
                // Activity.
                val instance2 = instance ?: Room.databaseBuilder(
                        context.applicationContext,
                        LocalBillingDb::class.java, "purchase_db"
                )
                        .allowMainThreadQueries()

                        // Wipes and rebuilds instead of migrating if no Migration object.
                        .fallbackToDestructiveMigration()

                        .build().also {
                            // The instance is published before the lock is released, so later
                            // callers return at the first read.
                            instance = it
                        }
                instance2
            }
        }
    }
}
