/*
 * Builds the Room open helper for a version 2 schema with one table, keyed by orgId, with two
 * non-null integer columns, einvoicePush and einvoiceCancel. Room calls createAllTables on a new
 * file and onValidateSchema after migrations. The validation builds the expected TableInfo inline
 * and compares it with the table read from disk. onOpen gives the connection to the invalidation
 * tracker before user callbacks run, clearAllTables empties the table, and dao() returns a single
 * shared EInvoiceDao.
 */
package com.zoho.finance.einvoice.database;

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

import einvoice.permission.EInvoiceDao;
import einvoice.permission.EInvoiceDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for the e-invoice meta data. It owns one table, e_invoice_permission. The DAO is
 * created lazily once per database instance and shared after that.
 */
public final class EInvoiceDatabase_Impl extends EInvoiceDatabase {
    /**
     * Null until dao() is first called; volatile so another thread sees a fully built DAO once the
     * field is set.
     */
    public volatile EInvoiceDao_Impl _eInvoiceDao;

    /**
     * Room calls this once per database instance; the helper opens the file lazily and runs the
     * delegate below on create, upgrade and open.
     */
    @Override
    @NonNull
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // Schema version 2. The hash is stored in room_master_table and compared when the database
        // is opened, so any change to the table definition must change it too.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // orgId is the only key column, so each organisation id has at most one permission
                // row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `e_invoice_permission` (`orgId` TEXT NOT NULL, `einvoicePush` INTEGER NOT NULL, `einvoiceCancel` INTEGER NOT NULL, PRIMARY KEY(`orgId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room keeps the identity hash in the row with id 42; INSERT OR REPLACE keeps one
                // row if this runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1da0e2d4c3b186a3e593e1d2c62fbf70')");
            }

            // Runs on a destructive fallback, after which Room calls createAllTables, so all
            // stored permissions are lost.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `e_invoice_permission`");
                if (EInvoiceDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : EInvoiceDatabase_Impl.this.mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (EInvoiceDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : EInvoiceDatabase_Impl.this.mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored and the tracker is started before callbacks run, so
                // each callback gets a ready database.
                EInvoiceDatabase_Impl.this.mDatabase = db;
                EInvoiceDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (EInvoiceDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : EInvoiceDatabase_Impl.this.mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            // Runs before any migration step and removes Room FTS sync triggers;
            // e_invoice_permission is not an FTS table.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing follows a migration here; Room validates the schema first and then writes
            // the new identity hash.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The boolean means NOT NULL and the int is the position in the primary key.
                HashMap<String, TableInfo.Column> _columnsPermission = new HashMap<>(3);
                // For example, orgId is TEXT, not null and the first key column, while both flags
                // below are not null and outside the key (position 0).
                _columnsPermission.put("orgId", new TableInfo.Column("orgId", "TEXT", true, 1, null, 1));
                _columnsPermission.put("einvoicePush", new TableInfo.Column("einvoicePush", "INTEGER", true, 0, null, 1));
                _columnsPermission.put("einvoiceCancel", new TableInfo.Column("einvoiceCancel", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysPermission = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesPermission = new HashSet<>(0);
                // The expected table has no foreign keys and no indices, so an index added on disk
                // makes the comparison fail.
                TableInfo _infoPermission = new TableInfo("e_invoice_permission", _columnsPermission, _foreignKeysPermission, _indicesPermission);
                // A missing table reads with no columns and so never equals the expected one.
                TableInfo _existingPermission = TableInfo.read(db, "e_invoice_permission");
                if (!_infoPermission.equals(_existingPermission)) {
                    // Room throws IllegalStateException with this text, showing the expected and
                    // the found layout side by side.
                    return new RoomOpenHelper.ValidationResult(false, "e_invoice_permission(einvoice.permission.EInvoicePermissionEntity).\n Expected:\n" + _infoPermission + "\n Found:\n" + _existingPermission);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "1da0e2d4c3b186a3e593e1d2c62fbf70", "1da0e2d4c3b186a3e593e1d2c62fbf70");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Observers can only name e_invoice_permission; the tracker rejects any other table name.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "e_invoice_permission");
    }

    /**
     * Removes every permission row but keeps the table; it throws on the main thread unless
     * main-thread queries are allowed.
     */
    @Override
    public final void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls
            // it back.
            _db.execSQL("DELETE FROM `e_invoice_permission`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint moves the change from the WAL into the main file; VACUUM then shrinks
            // the file but cannot run inside a transaction, so it waits for no outer one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // The DAO needs no type converter instance from the builder.
        _typeConvertersMap.put(EInvoiceDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    @NonNull
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto migrations, so a version 1 file needs a Migration given to the builder;
        // otherwise Room throws unless destructive fallback is enabled.
        return new ArrayList<>();
    }

    @Override
    public final EInvoiceDao dao() {
        // Double-checked locking: once set, the volatile read returns the DAO without locking.
        if (this._eInvoiceDao != null) {
            return this._eInvoiceDao;
        }
        synchronized (this) {
            // The second null check inside the lock stops two racing threads from each building a
            // DAO.
            if (this._eInvoiceDao == null) {
                this._eInvoiceDao = new EInvoiceDao_Impl(this);
            }
        }
        return this._eInvoiceDao;
    }
}
