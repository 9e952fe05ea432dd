/*
 * Defines the app's shared Room database holding location, report-cache and three autocomplete
 * tables, reached through two DAOs. Callers obtain it only through getInstance, which builds it
 * once and then returns the cached object.
 */
package com.zoho.finance.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.location.LocationEntity
import app.location.store.LocationDao
import autocomplete2.AutoCompleteDao
import com.zoho.finance.autocomplete.model.CustomerAutoCompleteObj
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj
import report.model.AutocompleteCache as ReportEntity

@Database(entities = [LocationEntity::class, ReportEntity::class, UserAutoCompleteObj::class,
    DefaultAutoCompleteObj::class, CustomerAutoCompleteObj::class], version = 11, exportSchema = false)
abstract class ZFinanceDB : RoomDatabase() {

    abstract fun locationDao(): LocationDao

    abstract fun autoCompleteDao(): AutoCompleteDao

    companion object Provider {

        private var INSTANCE: ZFinanceDB? = null

        /**
         * The null check and the build both run under the companion's lock, so concurrent first
         * calls yield one instance. Building from the application context keeps the singleton from
         * holding an Activity.
         */
        fun getInstance(context: Context): ZFinanceDB = synchronized(this) {
            // Upgrades not covered by the listed migrations make Room drop and recreate the tables
            // instead of failing, which discards stored rows. Queries on the main thread are also
            // permitted.
            INSTANCE ?: Room.databaseBuilder(context.applicationContext, ZFinanceDB::class.java, "ZFinance.db")
                    .allowMainThreadQueries()
                    .addMigrations(DatabaseMigrations.migration1, DatabaseMigrations.migration2,
                            DatabaseMigrations.migration3, DatabaseMigrations.migration4,
                            DatabaseMigrations.migration5,DatabaseMigrations.migration6,
                            DatabaseMigrations.migration7,DatabaseMigrations.migration8,
                            DatabaseMigrations.migration9,DatabaseMigrations.migration10)
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { INSTANCE = it }
        }

    }
}
