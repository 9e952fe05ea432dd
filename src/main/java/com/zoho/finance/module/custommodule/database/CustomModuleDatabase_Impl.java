/*
 * Implements the Room database that stores custom-module records, paging keys, custom views,
 * comments, a detail cache and creation drafts in six tables. createOpenHelper hands Room a
 * delegate that creates, drops, opens and validates those tables at schema version 2, relaying
 * each lifecycle event to the callbacks registered with the database. createInvalidationTracker
 * registers the same six table names so observers hear of writes to them. Each DAO getter lazily
 * builds one implementation per database instance with double-checked locking, passing this
 * database to it. clearAllTables empties all six tables in one transaction, then checkpoints and
 * compacts the file.
 */
package com.zoho.finance.module.custommodule.database;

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

import com.zoho.finance.module.custommodule.common.paging.RemoteKeysDao;
import com.zoho.finance.module.custommodule.common.paging.RemoteKeysDaoImpl;
import com.zoho.finance.module.custommodule.details.commentrepo.CommentDao;
import com.zoho.finance.module.custommodule.details.commentrepo.CommentDetailsDaoImpl;

import drafts.CreationDraftDao;
import drafts.CreationDraftDaoImpl;
import detailcache.DetailCacheDao;
import detailcache.DetailCacheDaoImpl;
import records.CustomModuleRecordDao;
import records.CustomModuleRecordDaoImpl;
import records.CustomViewsDao;
import records.CustomViewsDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The six table names recur in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so adding or renaming a table means changing every
 * one of those places together.
 */
public final class CustomModuleDatabase_Impl extends CustomModuleDatabase {
    /**
     * Each DAO field starts null and is set once by its getter; volatile lets the unlocked first
     * read in a getter see a fully built DAO that another thread created.
     */
    public volatile CustomViewsDaoImpl _customViewsDao;
    public volatile RemoteKeysDaoImpl _remoteKeysDao;
    public volatile DetailCacheDaoImpl cmDetailCacheDao;
    public volatile CreationDraftDaoImpl cmCreationDraftDao;
    public volatile CommentDetailsDaoImpl commentDetailsDao;
    public volatile CustomModuleRecordDaoImpl customModuleRecordDao;

    @Override
    @NonNull
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // Version 2 is the schema version; the two hash strings passed after the delegate are what
        // RoomOpenHelper compares with the hash stored in room_master_table to notice a schema
        // change when the file is opened.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // moduleRecordId alone is the primary key, so an id already present conflicts
                // regardless of its organization; the unique index created next must also exist
                // for validation to pass.
                db.execSQL("CREATE TABLE IF NOT EXISTS `custom_module_records` (`organizationId` TEXT NOT NULL, `moduleRecordId` TEXT NOT NULL, `moduleApiName` TEXT, `recordCreatedById` TEXT, `recordCreatedByFormatted` TEXT, `recordName` TEXT, `recordNameFormatted` TEXT, `status` TEXT, `statusFormatted` TEXT, `sortIndex` INTEGER NOT NULL, PRIMARY KEY(`moduleRecordId`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_custom_module_records_organizationId_moduleRecordId` ON `custom_module_records` (`organizationId`, `moduleRecordId`)");
                // One row per repoId, with prevKey and nextKey nullable integers and
                // moduleConstant required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `remote_keys` (`repoId` TEXT NOT NULL, `moduleConstant` TEXT NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`repoId`))");
                // The composite primary key allows one custom-views JSON row per organization and
                // module pair; inserting the same pair again hits the key constraint.
                db.execSQL("CREATE TABLE IF NOT EXISTS `cm_custom_views` (`organizationId` TEXT NOT NULL, `moduleApiName` TEXT NOT NULL, `customViewsJson` TEXT NOT NULL, PRIMARY KEY(`organizationId`, `moduleApiName`))");
                // showRetryOption and loadingWhileDeleteingComments are NOT NULL INTEGER columns,
                // so every inserted row must supply a value for both.
                db.execSQL("CREATE TABLE IF NOT EXISTS `comment_details` (`comment_id` TEXT NOT NULL, `comments` TEXT, `description` TEXT, `htmlFormatComment` TEXT, `commented_by_id` TEXT, `commented_by_zuid` TEXT, `commented_by` TEXT, `date_formatted` TEXT, `photo_url` TEXT, `entity_id` TEXT, `type` TEXT, `line_item_id` TEXT, `comment_type` TEXT, `operation_type` TEXT, `transaction_type` TEXT, `showRetryOption` INTEGER NOT NULL, `loadingWhileDeleteingComments` INTEGER NOT NULL, `approval_status` TEXT, `previous_status` TEXT, PRIMARY KEY(`comment_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `cm_detail_cache` (`recordId` TEXT NOT NULL, `detailJson` TEXT NOT NULL, `attachmentsJson` TEXT, PRIMARY KEY(`recordId`))");
                // Keyed by moduleApiName alone, so each module holds at most one draft row, while
                // recordId may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `cm_creation_draft` (`moduleApiName` TEXT NOT NULL, `recordId` TEXT, `regularFieldsJson` TEXT NOT NULL, `tableFieldsJson` TEXT NOT NULL, `uncommittedTableRowJson` TEXT, `creationSchemaJson` TEXT NOT NULL, `attachmentMetadataJson` TEXT NOT NULL, PRIMARY KEY(`moduleApiName`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 makes INSERT OR REPLACE overwrite the same single row, so the
                // table only ever holds the current hash for later opens to compare.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b0df1876f1e99087bfcc7d1de8a688ba')");
            }

            // Room calls this for a destructive fallback; it drops only the six data tables,
            // leaving room_master_table in place, then notifies each registered callback.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `custom_module_records`");
                db.execSQL("DROP TABLE IF EXISTS `remote_keys`");
                db.execSQL("DROP TABLE IF EXISTS `cm_custom_views`");
                db.execSQL("DROP TABLE IF EXISTS `comment_details`");
                db.execSQL("DROP TABLE IF EXISTS `cm_detail_cache`");
                db.execSQL("DROP TABLE IF EXISTS `cm_creation_draft`");
                // mCallbacks may be null when no callbacks were added, which is why every hook
                // guards before looping.
                if (CustomModuleDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : CustomModuleDatabase_Impl.this.mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (CustomModuleDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : CustomModuleDatabase_Impl.this.mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set and the invalidation tracker initialised before the callbacks
                // run, so writes made inside a callback's onOpen are seen by observers.
                CustomModuleDatabase_Impl.this.mDatabase = db;
                CustomModuleDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (CustomModuleDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : CustomModuleDatabase_Impl.this.mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes full-text-search sync triggers before migrations run so they cannot fire
                // against half-migrated tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Left empty because no shadow tables are registered, so there are no full-text-search
            // triggers to rebuild after migrating.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Builds the expected shape of each table and compares it with what TableInfo.read
            // finds in the file; tables are checked in creation order and the first mismatch
            // returns a failure naming the entity with both shapes, so later tables go unchecked.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> _columnsCustomModuleRecords = new HashMap<>(10);
                // Column arguments are name, affinity, not-null flag, primary-key position (0 when
                // outside the key, 1-based otherwise), default value and origin; organizationId is
                // required but not part of the key.
                _columnsCustomModuleRecords.put("organizationId", new TableInfo.Column("organizationId", "TEXT", true, 0, null, 1));
                _columnsCustomModuleRecords.put("moduleRecordId", new TableInfo.Column("moduleRecordId", "TEXT", true, 1, null, 1));
                _columnsCustomModuleRecords.put("moduleApiName", new TableInfo.Column("moduleApiName", "TEXT", false, 0, null, 1));
                _columnsCustomModuleRecords.put("recordCreatedById", new TableInfo.Column("recordCreatedById", "TEXT", false, 0, null, 1));
                _columnsCustomModuleRecords.put("recordCreatedByFormatted", new TableInfo.Column("recordCreatedByFormatted", "TEXT", false, 0, null, 1));
                _columnsCustomModuleRecords.put("recordName", new TableInfo.Column("recordName", "TEXT", false, 0, null, 1));
                _columnsCustomModuleRecords.put("recordNameFormatted", new TableInfo.Column("recordNameFormatted", "TEXT", false, 0, null, 1));
                _columnsCustomModuleRecords.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                _columnsCustomModuleRecords.put("statusFormatted", new TableInfo.Column("statusFormatted", "TEXT", false, 0, null, 1));
                _columnsCustomModuleRecords.put("sortIndex", new TableInfo.Column("sortIndex", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysCustomModuleRecords = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesCustomModuleRecords = new HashSet<>(1);
                // The index must match by name, uniqueness, column order and ASC orders, so
                // validation fails even when every column agrees but the index differs.
                _indicesCustomModuleRecords.add(new TableInfo.Index("index_custom_module_records_organizationId_moduleRecordId", true, Arrays.asList("organizationId", "moduleRecordId"), Arrays.asList("ASC", "ASC")));
                TableInfo _infoCustomModuleRecords = new TableInfo("custom_module_records", _columnsCustomModuleRecords, _foreignKeysCustomModuleRecords, _indicesCustomModuleRecords);
                TableInfo _existingCustomModuleRecords = TableInfo.read(db, "custom_module_records");
                // Example: a file whose table lacks sortIndex reads back with nine columns instead
                // of ten, equals is false, and the open fails with this Expected/Found message
                // rather than continuing.
                if (!_infoCustomModuleRecords.equals(_existingCustomModuleRecords)) {
                    return new RoomOpenHelper.ValidationResult(false, "custom_module_records(com.zoho.finance.module.custommodule.list.data.source.local.entity.CustomModuleRecord).\n Expected:\n" + _infoCustomModuleRecords + "\n Found:\n" + _existingCustomModuleRecords);
                }
                HashMap<String, TableInfo.Column> _columnsRemoteKeys = new HashMap<>(4);
                // Position 1 marks repoId as the single-column primary key, matching PRIMARY
                // KEY(`repoId`) above.
                _columnsRemoteKeys.put("repoId", new TableInfo.Column("repoId", "TEXT", true, 1, null, 1));
                _columnsRemoteKeys.put("moduleConstant", new TableInfo.Column("moduleConstant", "TEXT", true, 0, null, 1));
                _columnsRemoteKeys.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, 1));
                _columnsRemoteKeys.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysRemoteKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesRemoteKeys = new HashSet<>(0);
                TableInfo _infoRemoteKeys = new TableInfo("remote_keys", _columnsRemoteKeys, _foreignKeysRemoteKeys, _indicesRemoteKeys);
                TableInfo _existingRemoteKeys = TableInfo.read(db, "remote_keys");
                if (!_infoRemoteKeys.equals(_existingRemoteKeys)) {
                    return new RoomOpenHelper.ValidationResult(false, "remote_keys(com.zoho.finance.module.custommodule.common.paging.RemoteKeys).\n Expected:\n" + _infoRemoteKeys + "\n Found:\n" + _existingRemoteKeys);
                }
                HashMap<String, TableInfo.Column> _columnsCmCustomViews = new HashMap<>(3);
                // Positions 1 and 2 mirror PRIMARY KEY(`organizationId`, `moduleApiName`);
                // swapping the order in either place would make validation fail.
                _columnsCmCustomViews.put("organizationId", new TableInfo.Column("organizationId", "TEXT", true, 1, null, 1));
                _columnsCmCustomViews.put("moduleApiName", new TableInfo.Column("moduleApiName", "TEXT", true, 2, null, 1));
                _columnsCmCustomViews.put("customViewsJson", new TableInfo.Column("customViewsJson", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysCmCustomViews = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesCmCustomViews = new HashSet<>(0);
                TableInfo _infoCmCustomViews = new TableInfo("cm_custom_views", _columnsCmCustomViews, _foreignKeysCmCustomViews, _indicesCmCustomViews);
                TableInfo _existingCmCustomViews = TableInfo.read(db, "cm_custom_views");
                if (!_infoCmCustomViews.equals(_existingCmCustomViews)) {
                    return new RoomOpenHelper.ValidationResult(false, "cm_custom_views(com.zoho.finance.module.custommodule.list.data.source.local.entity.CMCustomViewsEntity).\n Expected:\n" + _infoCmCustomViews + "\n Found:\n" + _existingCmCustomViews);
                }
                // The capacity of 19 matches the column count; a column added to the CREATE
                // statement must be added here too, or every open of an existing file fails
                // validation.
                HashMap<String, TableInfo.Column> _columnsCommentDetails = new HashMap<>(19);
                _columnsCommentDetails.put("comment_id", new TableInfo.Column("comment_id", "TEXT", true, 1, null, 1));
                _columnsCommentDetails.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, 1));
                _columnsCommentDetails.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsCommentDetails.put("htmlFormatComment", new TableInfo.Column("htmlFormatComment", "TEXT", false, 0, null, 1));
                _columnsCommentDetails.put("commented_by_id", new TableInfo.Column("commented_by_id", "TEXT", false, 0, null, 1));
                _columnsCommentDetails.put("commented_by_zuid", new TableInfo.Column("commented_by_zuid", "TEXT", false, 0, null, 1));
                _columnsCommentDetails.put("commented_by", new TableInfo.Column("commented_by", "TEXT", false, 0, null, 1));
                _columnsCommentDetails.put("date_formatted", new TableInfo.Column("date_formatted", "TEXT", false, 0, null, 1));
                _columnsCommentDetails.put("photo_url", new TableInfo.Column("photo_url", "TEXT", false, 0, null, 1));
                _columnsCommentDetails.put("entity_id", new TableInfo.Column("entity_id", "TEXT", false, 0, null, 1));
                _columnsCommentDetails.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsCommentDetails.put("line_item_id", new TableInfo.Column("line_item_id", "TEXT", false, 0, null, 1));
                _columnsCommentDetails.put("comment_type", new TableInfo.Column("comment_type", "TEXT", false, 0, null, 1));
                _columnsCommentDetails.put("operation_type", new TableInfo.Column("operation_type", "TEXT", false, 0, null, 1));
                _columnsCommentDetails.put("transaction_type", new TableInfo.Column("transaction_type", "TEXT", false, 0, null, 1));
                _columnsCommentDetails.put("showRetryOption", new TableInfo.Column("showRetryOption", "INTEGER", true, 0, null, 1));
                _columnsCommentDetails.put("loadingWhileDeleteingComments", new TableInfo.Column("loadingWhileDeleteingComments", "INTEGER", true, 0, null, 1));
                _columnsCommentDetails.put("approval_status", new TableInfo.Column("approval_status", "TEXT", false, 0, null, 1));
                _columnsCommentDetails.put("previous_status", new TableInfo.Column("previous_status", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysCommentDetails = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesCommentDetails = new HashSet<>(0);
                TableInfo _infoCommentDetails = new TableInfo("comment_details", _columnsCommentDetails, _foreignKeysCommentDetails, _indicesCommentDetails);
                TableInfo _existingCommentDetails = TableInfo.read(db, "comment_details");
                if (!_infoCommentDetails.equals(_existingCommentDetails)) {
                    return new RoomOpenHelper.ValidationResult(false, "comment_details(com.finance.commentsandhistory.model.CommentDetails).\n Expected:\n" + _infoCommentDetails + "\n Found:\n" + _existingCommentDetails);
                }
                HashMap<String, TableInfo.Column> _columnsCmDetailCache = new HashMap<>(3);
                // recordId is the single key column, so caching a record's detail again targets
                // the same row.
                _columnsCmDetailCache.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 1, null, 1));
                _columnsCmDetailCache.put("detailJson", new TableInfo.Column("detailJson", "TEXT", true, 0, null, 1));
                _columnsCmDetailCache.put("attachmentsJson", new TableInfo.Column("attachmentsJson", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysCmDetailCache = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesCmDetailCache = new HashSet<>(0);
                TableInfo _infoCmDetailCache = new TableInfo("cm_detail_cache", _columnsCmDetailCache, _foreignKeysCmDetailCache, _indicesCmDetailCache);
                TableInfo _existingCmDetailCache = TableInfo.read(db, "cm_detail_cache");
                if (!_infoCmDetailCache.equals(_existingCmDetailCache)) {
                    return new RoomOpenHelper.ValidationResult(false, "cm_detail_cache(com.zoho.finance.module.custommodule.details.data.CMDetailCacheEntity).\n Expected:\n" + _infoCmDetailCache + "\n Found:\n" + _existingCmDetailCache);
                }
                HashMap<String, TableInfo.Column> _columnsCmCreationDraft = new HashMap<>(7);
                // moduleApiName is key position 1, matching the one-draft-per-module key in the
                // CREATE statement.
                _columnsCmCreationDraft.put("moduleApiName", new TableInfo.Column("moduleApiName", "TEXT", true, 1, null, 1));
                _columnsCmCreationDraft.put("recordId", new TableInfo.Column("recordId", "TEXT", false, 0, null, 1));
                _columnsCmCreationDraft.put("regularFieldsJson", new TableInfo.Column("regularFieldsJson", "TEXT", true, 0, null, 1));
                _columnsCmCreationDraft.put("tableFieldsJson", new TableInfo.Column("tableFieldsJson", "TEXT", true, 0, null, 1));
                _columnsCmCreationDraft.put("uncommittedTableRowJson", new TableInfo.Column("uncommittedTableRowJson", "TEXT", false, 0, null, 1));
                _columnsCmCreationDraft.put("creationSchemaJson", new TableInfo.Column("creationSchemaJson", "TEXT", true, 0, null, 1));
                _columnsCmCreationDraft.put("attachmentMetadataJson", new TableInfo.Column("attachmentMetadataJson", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysCmCreationDraft = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesCmCreationDraft = new HashSet<>(0);
                TableInfo _infoCmCreationDraft = new TableInfo("cm_creation_draft", _columnsCmCreationDraft, _foreignKeysCmCreationDraft, _indicesCmCreationDraft);
                TableInfo _existingCmCreationDraft = TableInfo.read(db, "cm_creation_draft");
                if (!_infoCmCreationDraft.equals(_existingCmCreationDraft)) {
                    return new RoomOpenHelper.ValidationResult(false, "cm_creation_draft(com.zoho.finance.module.custommodule.creation.data.CMCreationDraftEntity).\n Expected:\n" + _infoCmCreationDraft + "\n Found:\n" + _existingCmCreationDraft);
                }
                // Reached only when all six tables matched their expected shapes.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b0df1876f1e99087bfcc7d1de8a688ba", "629ef76cf59347e580294d555772e75f");
        // The helper is configured with the database's context, file name and the open callback
        // above; the factory from the configuration decides which SQLite helper actually opens the
        // file.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views exist, so both maps are empty and observers are notified only
        // for the six listed tables; a table left out of this list would change without telling
        // anyone.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "custom_module_records", "remote_keys", "cm_custom_views", "comment_details", "cm_detail_cache", "cm_creation_draft");
    }

    @Override
    public final void clearAllTables() {
        // Deleting and vacuuming block on disk I/O, so calling this on the main thread throws
        // here, before any delete runs, unless main-thread queries were allowed in the
        // configuration.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All six deletes commit together; if one throws, setTransactionSuccessful is skipped
            // and endTransaction rolls every delete back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `custom_module_records`");
            _db.execSQL("DELETE FROM `remote_keys`");
            _db.execSQL("DELETE FROM `cm_custom_views`");
            _db.execSQL("DELETE FROM `comment_details`");
            _db.execSQL("DELETE FROM `cm_detail_cache`");
            _db.execSQL("DELETE FROM `cm_creation_draft`");
            super.setTransactionSuccessful();
        } finally {
            // Runs whether the deletes succeeded or not, so the checkpoint and VACUUM also run
            // after a rollback.
            super.endTransaction();
            // A full checkpoint copies the write-ahead log into the main database file so the
            // VACUUM below can shrink it; the result cursor is closed at once because only the
            // side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so when this is called within an outer
            // transaction the rows are still deleted but the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, so the database builder does not have to be given any
        // type-converter instances for these DAOs.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(CustomModuleRecordDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(RemoteKeysDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CustomViewsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CommentDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(DetailCacheDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CreationDraftDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // The set is empty and getAutoMigrations below returns an empty list, so no version change
        // is handled automatically from this class and any upgrade depends on how the builder is
        // configured.
        HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        List<Migration> _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    @Override
    public final CustomModuleRecordDao getRecordDao() {
        if (this.customModuleRecordDao != null) {
            return this.customModuleRecordDao;
        }
        synchronized (this) {
            if (this.customModuleRecordDao == null) {
                this.customModuleRecordDao = new CustomModuleRecordDaoImpl(this);
            }
        }
        return this.customModuleRecordDao;
    }

    @Override
    public final RemoteKeysDao getPagingDao() {
        if (this._remoteKeysDao != null) {
            return this._remoteKeysDao;
        }
        synchronized (this) {
            if (this._remoteKeysDao == null) {
                this._remoteKeysDao = new RemoteKeysDaoImpl(this);
            }
        }
        return this._remoteKeysDao;
    }

    @Override
    public final CustomViewsDao getHistoryDao() {
        if (this._customViewsDao != null) {
            return this._customViewsDao;
        }
        synchronized (this) {
            if (this._customViewsDao == null) {
                this._customViewsDao = new CustomViewsDaoImpl(this);
            }
        }
        return this._customViewsDao;
    }

    @Override
    public final CommentDao getCommentDao() {
        if (this.commentDetailsDao != null) {
            return this.commentDetailsDao;
        }
        synchronized (this) {
            if (this.commentDetailsDao == null) {
                this.commentDetailsDao = new CommentDetailsDaoImpl(this);
            }
        }
        return this.commentDetailsDao;
    }

    @Override
    public final DetailCacheDao getAttachmentDao() {
        if (this.cmDetailCacheDao != null) {
            return this.cmDetailCacheDao;
        }
        synchronized (this) {
            if (this.cmDetailCacheDao == null) {
                this.cmDetailCacheDao = new DetailCacheDaoImpl(this);
            }
        }
        return this.cmDetailCacheDao;
    }

    @Override
    public final CreationDraftDao getFieldDao() {
        if (this.cmCreationDraftDao != null) {
            return this.cmCreationDraftDao;
        }
        synchronized (this) {
            if (this.cmCreationDraftDao == null) {
                this.cmCreationDraftDao = new CreationDraftDaoImpl(this);
            }
        }
        return this.cmCreationDraftDao;
    }
}
