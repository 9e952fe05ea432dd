/*
 * Builds the Room open helper for a version 11 schema of five tables: a table of recorded
 * locations and four autocomplete cache tables. Room calls createAllTables on a new file. On an
 * upgrade it runs the migrations and then onValidateSchema, and it calls onOpen on every open,
 * which gives the connection to the invalidation tracker. The check helper turns each expected
 * column list into a TableInfo and compares it with the table on disk. clearAllTables empties the
 * same five tables.
 */
package com.zoho.finance.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.location.store.LocationDao;
import app.location.store.LocationDaoImpl;
import autocomplete2.AutoCompleteDao;
import autocomplete2.AutoCompleteDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database ZFinance.db (Room finds it as ZFinanceDB_Impl): the recorded locations and the
 * autocomplete cache, in the version 11 tables that DatabaseMigrations brings older files to. Each
 * DAO is created lazily once per database instance and shared after that.
 */
public final class ZFinanceDB_Impl extends ZFinanceDB {
    /**
     * Null until locationDao is first called; volatile so another thread sees a fully built DAO
     * once the field is set.
     */
    public volatile LocationDaoImpl _locationDao;
    public volatile AutoCompleteDao_Impl _autoCompleteDao;

    /**
     * Room calls this once per database instance; the returned helper opens the file lazily and
     * runs the delegate below on create, upgrade and open.
     */
    @Override
    @NonNull
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // Schema version 11. The hash is stored in room_master_table and compared when the database
        // is opened, so any change to a table definition must change it too.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
            // Runs only when the file is new or after dropAllTables; IF NOT EXISTS leaves any
            // table that is already there as it is.
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // These statements must stay identical to CURRENT_TABLES in DatabaseMigrations,
                // which replays them on upgrade; a column changed here but not there makes
                // upgraded files fail onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `zf_location_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `time` INTEGER NOT NULL, `locationReceivedTime` TEXT, `locationAccuracy` REAL NOT NULL, `locationSpeed` REAL NOT NULL, `locationMode` INTEGER NOT NULL, `isSpoofedLocation` INTEGER NOT NULL, `internetAvailability` TEXT, `batterySaver` TEXT, `batteryOptimisation` TEXT, `batteryCharging` TEXT, `batteryPercent` INTEGER NOT NULL, `ramUsage` TEXT, `event` TEXT, `locationProvider` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `autocomplete_search_cache` (`entity` TEXT NOT NULL, `search_text` TEXT NOT NULL, `hasMorePage` INTEGER NOT NULL, `per_page` INTEGER, `page` INTEGER, PRIMARY KEY(`entity`, `search_text`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_autocomplete_object` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `email` TEXT, `employee_number` TEXT, `zuid` TEXT, `customer_id` TEXT, `photo_url` TEXT, `amexIsEnrolled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `customer_autocomplete_object` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `customer_id` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `default_autocomplete_object` (`id` TEXT NOT NULL, `entity` TEXT NOT NULL, `text` TEXT NOT NULL, `country` TEXT, `display_name` TEXT, `trip_name` TEXT, `destination` TEXT, `startDate` TEXT, `endDate` TEXT, `placeholder` TEXT, `purchase_request_number` TEXT, `purchase_request_id` TEXT, `amount` TEXT, `account_name` TEXT, `description` TEXT, `project_code` TEXT, `customer_name` TEXT, PRIMARY KEY(`id`, `entity`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room keeps the identity hash in the row with id 42; INSERT OR REPLACE keeps
                // exactly one such row even if this runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f5f9e503d56610cde3968eafa54e7128')");
            }

            // Room calls this on a destructive fallback when no migration path exists and then
            // calls createAllTables, so all stored rows are lost; room_master_table is not dropped
            // here.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `zf_location_table`");
                db.execSQL("DROP TABLE IF EXISTS `autocomplete_search_cache`");
                db.execSQL("DROP TABLE IF EXISTS `user_autocomplete_object`");
                db.execSQL("DROP TABLE IF EXISTS `customer_autocomplete_object`");
                db.execSQL("DROP TABLE IF EXISTS `default_autocomplete_object`");
                if (ZFinanceDB_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : ZFinanceDB_Impl.this.mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            // Runs after the tables are created, so callbacks can already write to them.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (ZFinanceDB_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : ZFinanceDB_Impl.this.mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            // The connection is stored and the tracker is started on it before any
            // RoomDatabase.Callback.onOpen runs, so callbacks meet a ready database.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                ZFinanceDB_Impl.this.mDatabase = db;
                ZFinanceDB_Impl.this.internalInitInvalidationTracker(db);
                if (ZFinanceDB_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : ZFinanceDB_Impl.this.mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            // Runs before the DatabaseMigrations steps and removes any Room FTS sync triggers;
            // none of these five tables is an FTS table.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing to do after a migration; Room has already validated the schema by now and
            // writes the new identity hash next.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Room calls this after migrations and throws IllegalStateException carrying the
            // message of the first table that fails; later tables are not checked.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                RoomOpenHelper.ValidationResult result;
                // For example, {"_id","INTEGER","1","1"} is not null and the first key column,
                // while {"locationReceivedTime","TEXT","0","0"} is nullable and outside the key.
                result = check(db, "zf_location_table", new String[][]{{"_id", "INTEGER", "1", "1"}, {"latitude", "REAL", "1", "0"}, {"longitude", "REAL", "1", "0"}, {"time", "INTEGER", "1", "0"}, {"locationReceivedTime", "TEXT", "0", "0"}, {"locationAccuracy", "REAL", "1", "0"}, {"locationSpeed", "REAL", "1", "0"}, {"locationMode", "INTEGER", "1", "0"}, {"isSpoofedLocation", "INTEGER", "1", "0"}, {"internetAvailability", "TEXT", "0", "0"}, {"batterySaver", "TEXT", "0", "0"}, {"batteryOptimisation", "TEXT", "0", "0"}, {"batteryCharging", "TEXT", "0", "0"}, {"batteryPercent", "INTEGER", "1", "0"}, {"ramUsage", "TEXT", "0", "0"}, {"event", "TEXT", "0", "0"}, {"locationProvider", "TEXT", "0", "0"}});
                if (!result.isValid) return result;
                // entity and search_text carry key positions 1 and 2, matching PRIMARY
                // KEY(`entity`, `search_text`); swapping the numbers would fail the check.
                result = check(db, "autocomplete_search_cache", new String[][]{{"entity", "TEXT", "1", "1"}, {"search_text", "TEXT", "1", "2"}, {"hasMorePage", "INTEGER", "1", "0"}, {"per_page", "INTEGER", "0", "0"}, {"page", "INTEGER", "0", "0"}});
                if (!result.isValid) return result;
                result = check(db, "user_autocomplete_object", new String[][]{{"id", "TEXT", "1", "1"}, {"text", "TEXT", "1", "0"}, {"email", "TEXT", "0", "0"}, {"employee_number", "TEXT", "0", "0"}, {"zuid", "TEXT", "0", "0"}, {"customer_id", "TEXT", "0", "0"}, {"photo_url", "TEXT", "0", "0"}, {"amexIsEnrolled", "INTEGER", "1", "0"}});
                if (!result.isValid) return result;
                result = check(db, "customer_autocomplete_object", new String[][]{{"id", "TEXT", "1", "1"}, {"text", "TEXT", "1", "0"}, {"customer_id", "TEXT", "0", "0"}});
                if (!result.isValid) return result;
                result = check(db, "default_autocomplete_object", new String[][]{{"id", "TEXT", "1", "1"}, {"entity", "TEXT", "1", "2"}, {"text", "TEXT", "1", "0"}, {"country", "TEXT", "0", "0"}, {"display_name", "TEXT", "0", "0"}, {"trip_name", "TEXT", "0", "0"}, {"destination", "TEXT", "0", "0"}, {"startDate", "TEXT", "0", "0"}, {"endDate", "TEXT", "0", "0"}, {"placeholder", "TEXT", "0", "0"}, {"purchase_request_number", "TEXT", "0", "0"}, {"purchase_request_id", "TEXT", "0", "0"}, {"amount", "TEXT", "0", "0"}, {"account_name", "TEXT", "0", "0"}, {"description", "TEXT", "0", "0"}, {"project_code", "TEXT", "0", "0"}, {"customer_name", "TEXT", "0", "0"}});
                if (!result.isValid) return result;
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f5f9e503d56610cde3968eafa54e7128", "f5f9e503d56610cde3968eafa54e7128");
        // The SQLite file takes the name from Room's configuration, and Room passes a null name
        // for an in-memory database.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * Compares a table on disk with its expected shape. Each column is {name, type, not null (1/0),
     * position in the primary key (0: not in it)}; none of these tables has an index.
     */
    private static RoomOpenHelper.ValidationResult check(SupportSQLiteDatabase db, String table, String[][] columns) {
        HashMap<String, TableInfo.Column> _columns = new HashMap<>(columns.length);
        for (String[] c : columns) {
            // Any third entry other than "1" counts as nullable, and a fourth entry that is not a
            // number throws NumberFormatException; the null default value and createdFrom 1
            // describe an entity column with no default.
            _columns.put(c[0], new TableInfo.Column(c[0], c[1], "1".equals(c[2]), Integer.parseInt(c[3]), null, 1));
        }
        TableInfo _info = new TableInfo(table, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        TableInfo _existing = TableInfo.read(db, table);
        // TableInfo equality compares the name, the columns, the foreign keys and the indices;
        // column types are compared by SQLite affinity, so a column declared INT on disk still
        // matches INTEGER.
        if (!_info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, table + ".\n Expected:\n" + _info + "\n Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @Override
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Observers can only name these five tables; the tracker rejects any other name when an
        // observer is added.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "zf_location_table", "autocomplete_search_cache", "user_autocomplete_object", "customer_autocomplete_object", "default_autocomplete_object");
    }

    /**
     * Deletes every row but keeps the tables; assertNotMainThread throws on the main thread unless
     * the database allows main-thread queries.
     */
    @Override
    public final void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // All five deletes share one transaction: if any of them throws, setTransactionSuccessful
        // is skipped and endTransaction rolls every delete back.
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `zf_location_table`");
            _db.execSQL("DELETE FROM `autocomplete_search_cache`");
            _db.execSQL("DELETE FROM `user_autocomplete_object`");
            _db.execSQL("DELETE FROM `customer_autocomplete_object`");
            _db.execSQL("DELETE FROM `default_autocomplete_object`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint writes the emptied pages from the WAL into the main file, and its
            // cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM then shrinks the file, but it cannot run inside a transaction, so it is
            // skipped while a caller's outer transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Neither DAO lists a type converter, so no converter instance has to be given to the builder.
     */
    @Override
    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(LocationDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AutoCompleteDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    /**
     * No auto migrations: upgrades rely on Migration objects such as those in DatabaseMigrations,
     * or on a destructive fallback.
     */
    @Override
    @NonNull
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return new ArrayList<>();
    }

    /**
     * Double-checked locking: once the field is set, the volatile read returns the DAO without
     * taking the lock.
     */
    @Override
    public final LocationDao locationDao() {
        if (this._locationDao != null) {
            return this._locationDao;
        }
        synchronized (this) {
            // The second null check inside the lock stops two threads that both saw null from
            // building two DAOs.
            if (this._locationDao == null) {
                this._locationDao = new LocationDaoImpl(this);
            }
        }
        return this._locationDao;
    }

    /**
     * Same pattern as locationDao, and it locks on the same monitor, so both DAOs are built one at
     * a time.
     */
    @Override
    public final AutoCompleteDao autoCompleteDao() {
        if (this._autoCompleteDao != null) {
            return this._autoCompleteDao;
        }
        synchronized (this) {
            if (this._autoCompleteDao == null) {
                this._autoCompleteDao = new AutoCompleteDao_Impl(this);
            }
        }
        return this._autoCompleteDao;
    }
}
