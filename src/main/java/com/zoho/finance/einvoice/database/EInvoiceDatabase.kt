/*
 * Keeps e-invoice permission rows in a separate Room file, built lazily as one shared instance.
 */
package com.zoho.finance.einvoice.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import einvoice.permission.EInvoiceDao
import einvoice.permission.EInvoicePermissionEntity

/**
 * Separate database for E-Invoice metadata.
 */
@Database(
        entities = [EInvoicePermissionEntity::class],
        version = 2,
        exportSchema = false
)
abstract class EInvoiceDatabase : RoomDatabase() {

    abstract fun dao(): EInvoiceDao

    companion object Provider {
        @Volatile
        private var INSTANCE: EInvoiceDatabase? = null

        fun getInstance(context: Context): EInvoiceDatabase {
            // The volatile read lets later calls skip the lock, and the second check inside it
            // stops two racing first callers from each building a database.
            return INSTANCE ?: synchronized(this) {
                // No migrations are registered, so any schema version change drops and recreates
                // the tables.
                INSTANCE ?: Room.databaseBuilder(
                        context.applicationContext,
                        EInvoiceDatabase::class.java,
                        "ZF_EInvoice.db"
                )
                        .fallbackToDestructiveMigration()
                        .build()
                        .also { INSTANCE = it }
            }
        }
    }
}
