/*
 * Room migration from schema version 5 to 6. It rebuilds CrashStats and NonFatalStats with new
 * table definitions while keeping their rows, then adds an empty ANRStats table. Each old table is
 * renamed aside, recreated under its name, refilled by copying columns, and its renamed copy
 * dropped, so the statement order matters.
 */
package com.zoho.apptics.core

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AppticsDBMigration5To6 : Migration(5, 6) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.apply {
            // Renaming first frees the name, so the new table can be created under it, while the
            // old rows stay readable as temp_CrashStats.
            execSQL("ALTER TABLE CrashStats RENAME TO temp_CrashStats")
            execSQL("ALTER TABLE NonFatalStats RENAME TO temp_NonFatalStats")

            // IF NOT EXISTS never skips this create, because the rename has already removed the
            // old name.
            execSQL(
                "CREATE TABLE IF NOT EXISTS `CrashStats` (`deviceRowId` INTEGER NOT NULL, " +
                        "`userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`crashJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, " +
                        "`sessionStartTime` INTEGER NOT NULL)"
            )

            execSQL(
                "CREATE TABLE IF NOT EXISTS `NonFatalStats` (`deviceRowId` INTEGER NOT NULL, " +
                        "`userRowId` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL," +
                        " `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`nonFatalJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, " +
                        "`sessionStartTime` INTEGER NOT NULL)"
            )

            // rowId is copied explicitly, so each row keeps its id. Only the columns named here
            // are carried over; any other column of the old table is lost when the temp table is
            // dropped.
            execSQL(
                "INSERT INTO `CrashStats` (`deviceRowId`, `userRowId`, `rowId`, `crashJson`, " +
                        "`syncFailedCounter`, `sessionStartTime`) SELECT `deviceRowId`," +
                        " `userRowId`, `rowId`, `crashJson`, `syncFailedCounter`, " +
                        "`sessionStartTime` FROM temp_CrashStats"
            )

            execSQL(
                "INSERT INTO `NonFatalStats`(`deviceRowId`,`userRowId`,`sessionId`,`rowId`, " +
                        "`nonFatalJson`, `syncFailedCounter`, " +
                        "`sessionStartTime`) SELECT `deviceRowId`,`userRowId`,`sessionId`, " +
                        "`rowId`, `nonFatalJson`, `syncFailedCounter`," +
                        "`sessionStartTime` FROM temp_NonFatalStats"
            )

            // The temp tables are dropped only after both copies finish; dropping them earlier
            // would lose the rows.
            execSQL("DROP TABLE temp_CrashStats")
            execSQL("DROP TABLE temp_NonFatalStats")
            // ANRStats starts empty; no rows are copied into it.
            execSQL(
                "CREATE TABLE IF NOT EXISTS `ANRStats` (`deviceRowId` INTEGER NOT NULL, " +
                        "`userRowId` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                        " `anrJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, " +
                        "`sessionStartTime` INTEGER NOT NULL)"
            )
        }
    }
}
