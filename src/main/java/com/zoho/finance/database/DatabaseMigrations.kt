/*
 * Provides ten Room migrations, one for each step from version 1 up to 11, and all of them run the
 * same list of CREATE TABLE IF NOT EXISTS statements. With all ten steps registered, Room chains
 * them, so a version 4 file passes through ToNext(4) up to ToNext(10) and runs the list seven
 * times. After the first pass, the later passes find every table present and create nothing.
 */
package com.zoho.finance.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Upgrades of ZFinance.db from each older version to the next. The older layouts are not known
 * here, so every step brings a database to the current tables: each table of version 11 that is
 * missing is created; tables and rows already there stay.
 */
object DatabaseMigrations {

    /**
     * These statements must match createAllTables in ZFinanceDB_Impl in columns, types and keys,
     * because onValidateSchema there checks each upgraded file against that layout after the steps
     * run.
     */
    private val CURRENT_TABLES = arrayOf(
        "CREATE TABLE IF NOT EXISTS `zf_location_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `time` INTEGER NOT NULL, `locationReceivedTime` TEXT, `locationAccuracy` REAL NOT NULL, `locationSpeed` REAL NOT NULL, `locationMode` INTEGER NOT NULL, `isSpoofedLocation` INTEGER NOT NULL, `internetAvailability` TEXT, `batterySaver` TEXT, `batteryOptimisation` TEXT, `batteryCharging` TEXT, `batteryPercent` INTEGER NOT NULL, `ramUsage` TEXT, `event` TEXT, `locationProvider` TEXT)",
        "CREATE TABLE IF NOT EXISTS `autocomplete_search_cache` (`entity` TEXT NOT NULL, `search_text` TEXT NOT NULL, `hasMorePage` INTEGER NOT NULL, `per_page` INTEGER, `page` INTEGER, PRIMARY KEY(`entity`, `search_text`))",
        "CREATE TABLE IF NOT EXISTS `user_autocomplete_object` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `email` TEXT, `employee_number` TEXT, `zuid` TEXT, `customer_id` TEXT, `photo_url` TEXT, `amexIsEnrolled` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `customer_autocomplete_object` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `customer_id` TEXT, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `default_autocomplete_object` (`id` TEXT NOT NULL, `entity` TEXT NOT NULL, `text` TEXT NOT NULL, `country` TEXT, `display_name` TEXT, `trip_name` TEXT, `destination` TEXT, `startDate` TEXT, `endDate` TEXT, `placeholder` TEXT, `purchase_request_number` TEXT, `purchase_request_id` TEXT, `amount` TEXT, `account_name` TEXT, `description` TEXT, `project_code` TEXT, `customer_name` TEXT, PRIMARY KEY(`id`, `entity`))"
    )

    /**
     * The end version is always from + 1, so Room can only chain these steps one version at a
     * time.
     */
    private class ToNext(from: Int) : Migration(from, from + 1) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // IF NOT EXISTS makes each statement do nothing for a table that is already present,
            // whatever columns that table has.
            CURRENT_TABLES.forEach { db.execSQL(it) }
        }
    }

    val migration1: Migration = ToNext(1)
    val migration2: Migration = ToNext(2)
    val migration3: Migration = ToNext(3)
    val migration4: Migration = ToNext(4)
    val migration5: Migration = ToNext(5)
    val migration6: Migration = ToNext(6)
    val migration7: Migration = ToNext(7)
    val migration8: Migration = ToNext(8)
    val migration9: Migration = ToNext(9)
    /**
     * The step from 10 to 11 ends at the version that ZFinanceDB_Impl declares in its
     * RoomOpenHelper.Delegate.
     */
    val migration10: Migration = ToNext(10)
}
