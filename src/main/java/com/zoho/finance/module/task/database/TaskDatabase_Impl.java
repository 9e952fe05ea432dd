/*
 * Builds the task database on Room's open-helper API. createOpenHelper supplies the schema, the
 * per-table shape checks and the hooks run on create, open and migration;
 * createInvalidationTracker names the tables whose writes observers hear of. onOpen stores the
 * opened connection and starts the tracker before any registered callback runs. clearAllTables
 * empties every table in one transaction and then compacts the file, and each DAO getter builds
 * its DAO at most once under a lock.
 */
package com.zoho.finance.module.task.database;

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

import com.zoho.finance.module.task.detail.repository.TaskDetailRepository;
import com.zoho.finance.module.task.list.dao.TaskListDao;
import com.zoho.finance.module.task.list.dao.TaskItemDao;
import com.zoho.finance.module.task.list.dao.CommentDetailsDao;
import com.zoho.finance.module.task.transactiontasks.dao.TransactionTaskDao;
import com.zoho.finance.module.task.list.dao.TaskAttachmentDao;
import com.zoho.finance.module.task.detail.repository.CommentDetailsDaoImpl;
import com.zoho.finance.module.task.list.dao.TaskListDao_Impl;
import com.zoho.finance.module.task.list.dao.TaskItemDao_Impl;
import com.zoho.finance.module.task.list.dao.CommentDetailsDao_Impl;
import com.zoho.finance.module.task.transactiontasks.dao.TransactionTaskDaoImpl;
import com.zoho.finance.module.task.list.dao.UserListDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database of the task module (Room finds it as TaskDatabase_Impl). It owns seven tables: the
 * task list and its search copy, their paging keys, the organization's users, task comments, and
 * the transaction tasks with their paging keys. Each DAO is created lazily once per database
 * instance and shared after that.
 */
public final class TaskDatabase_Impl extends TaskDatabase {
    /**
     * Each field caches one DAO; volatile makes a DAO built under the lock visible to threads that
     * read the field without taking it.
     */
    public volatile CommentDetailsDaoImpl _taskDetailRepository;
    public volatile TaskListDao_Impl _taskListDao;
    public volatile TaskItemDao_Impl _taskItemDao;
    public volatile CommentDetailsDao_Impl _taskSummaryDao;
    public volatile TransactionTaskDaoImpl _transactionTaskDao;
    public volatile UserListDao_Impl _taskAttachmentDao;

    /**
     * Room calls this while building the database; the helper it returns runs createAllTables and
     * onCreate on a new file, dropAllTables on a destructive fallback, and onOpen each time the
     * file opens.
     */
    @Override
    @NonNull
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // Schema version 5. The hash is stored in room_master_table and compared when the database
        // is opened, so any change to a table definition must change it too.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
            // Creates the seven tables and their unique indexes on a new file, then writes the
            // identity hash that later opens compare against.
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // taskId alone is the primary key, so one task id holds one row whatever its
                // organizationId; the composite unique index sits beside it and onValidateSchema
                // expects it by name.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TASK_LIST` (`organizationId` TEXT NOT NULL, `taskId` TEXT NOT NULL, `ownerId` TEXT, `ownerName` TEXT, `contactId` TEXT, `completionPercentage` REAL, `contactName` TEXT, `title` TEXT, `createdTime` TEXT, `createdTimeFormatted` TEXT, `dueDate` TEXT, `dueDateFormatted` TEXT, `isAccountantTask` INTEGER, `isOverdue` INTEGER, `parentStatus` TEXT, `parentStatusFormatted` TEXT, `priority` TEXT, `priorityFormatted` TEXT, `status` TEXT, `statusFormatted` TEXT, `colorCode` TEXT, PRIMARY KEY(`taskId`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TASK_LIST_organizationId_taskId` ON `TASK_LIST` (`organizationId`, `taskId`)");
                // TASK_SEARCH matches TASK_LIST column for column, with its own index name, so a
                // column change in one is checked separately from the other.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TASK_SEARCH` (`organizationId` TEXT NOT NULL, `taskId` TEXT NOT NULL, `ownerId` TEXT, `ownerName` TEXT, `contactId` TEXT, `completionPercentage` REAL, `contactName` TEXT, `title` TEXT, `createdTime` TEXT, `createdTimeFormatted` TEXT, `dueDate` TEXT, `dueDateFormatted` TEXT, `isAccountantTask` INTEGER, `isOverdue` INTEGER, `parentStatus` TEXT, `parentStatusFormatted` TEXT, `priority` TEXT, `priorityFormatted` TEXT, `status` TEXT, `statusFormatted` TEXT, `colorCode` TEXT, PRIMARY KEY(`taskId`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TASK_SEARCH_organizationId_taskId` ON `TASK_SEARCH` (`organizationId`, `taskId`)");
                // prevKey and nextKey may be null; repoId and moduleConstant may not.
                db.execSQL("CREATE TABLE IF NOT EXISTS `remote_keys` (`repoId` TEXT NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, `moduleConstant` TEXT NOT NULL, PRIMARY KEY(`repoId`))");
                // userId is the key on its own; organizationId is required but not part of the
                // key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `USER_LIST` (`userId` TEXT NOT NULL, `organizationId` TEXT NOT NULL, `userName` TEXT, `email` TEXT, `photoUrl` TEXT, `rate` REAL, `rateFormatted` TEXT, `status` TEXT, `statusFormatted` TEXT, `isFollower` INTEGER, PRIMARY KEY(`userId`))");
                // Both INTEGER flags here are NOT NULL, unlike the nullable INTEGER flags of the
                // task tables.
                db.execSQL("CREATE TABLE IF NOT EXISTS `comment_details` (`comment_id` TEXT NOT NULL, `comments` TEXT, `description` TEXT, `htmlFormatComment` TEXT, `commented_by_id` TEXT, `commented_by_zuid` TEXT, `commented_by` TEXT, `date_formatted` TEXT, `photo_url` TEXT, `entity_id` TEXT, `type` TEXT, `line_item_id` TEXT, `comment_type` TEXT, `operation_type` TEXT, `transaction_type` TEXT, `showRetryOption` INTEGER NOT NULL, `loadingWhileDeleteingComments` INTEGER NOT NULL, `approval_status` TEXT, `previous_status` TEXT, PRIMARY KEY(`comment_id`))");
                // Rows are keyed by (entityType, entityId, taskId), so the same task may appear
                // once under each entity it is listed for.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TRANSACTION_TASK_LIST` (`taskId` TEXT NOT NULL, `entityType` TEXT NOT NULL, `entityId` TEXT NOT NULL, `organizationId` TEXT NOT NULL, `ownerId` TEXT, `ownerName` TEXT, `contactId` TEXT, `completionPercentage` REAL, `contactName` TEXT, `title` TEXT, `createdTime` TEXT, `createdTimeFormatted` TEXT, `dueDate` TEXT, `dueDateFormatted` TEXT, `isAccountantTask` INTEGER, `isOverdue` INTEGER, `parentStatus` TEXT, `parentStatusFormatted` TEXT, `priority` TEXT, `priorityFormatted` TEXT, `status` TEXT, `statusFormatted` TEXT, `colorCode` TEXT, PRIMARY KEY(`entityType`, `entityId`, `taskId`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TRANSACTION_TASK_LIST_entityType_entityId_taskId` ON `TRANSACTION_TASK_LIST` (`entityType`, `entityId`, `taskId`)");
                // Keyed only by repoId, with entityType and entityId required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `transaction_task_remote_keys` (`repoId` TEXT NOT NULL, `entityType` TEXT NOT NULL, `entityId` TEXT NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`repoId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // room_master_table holds one row, id 42; INSERT OR REPLACE rewrites that row
                // rather than adding another.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '34be9fa23f44e79009ed7b03863b8101')");
            }

            // Drops every table except room_master_table and tells each registered callback of the
            // destructive migration; the helper then recreates the tables through createAllTables.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `TASK_LIST`");
                db.execSQL("DROP TABLE IF EXISTS `TASK_SEARCH`");
                db.execSQL("DROP TABLE IF EXISTS `remote_keys`");
                db.execSQL("DROP TABLE IF EXISTS `USER_LIST`");
                db.execSQL("DROP TABLE IF EXISTS `comment_details`");
                db.execSQL("DROP TABLE IF EXISTS `TRANSACTION_TASK_LIST`");
                db.execSQL("DROP TABLE IF EXISTS `transaction_task_remote_keys`");
                // The null check lets this run when no callbacks list was set on the builder.
                if (TaskDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : TaskDatabase_Impl.this.mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            // Runs once the tables exist on a new file and hands the connection to every
            // registered callback.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (TaskDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : TaskDatabase_Impl.this.mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The opened connection is stored and the invalidation tracker set up on it before
                // any registered callback sees the database.
                TaskDatabase_Impl.this.mDatabase = db;
                TaskDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (TaskDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : TaskDatabase_Impl.this.mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            // Removes FTS sync triggers before a migration; this schema creates no FTS tables, so
            // there are none to restore afterwards.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing is rebuilt after a migration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Checks the seven tables in creation order and returns the first mismatch; all of
            // them must match for the open to go on.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                RoomOpenHelper.ValidationResult result;
                result = check(db, "TASK_LIST", new String[][]{{"organizationId", "TEXT", "1", "0"}, {"taskId", "TEXT", "1", "1"}, {"ownerId", "TEXT", "0", "0"}, {"ownerName", "TEXT", "0", "0"}, {"contactId", "TEXT", "0", "0"}, {"completionPercentage", "REAL", "0", "0"}, {"contactName", "TEXT", "0", "0"}, {"title", "TEXT", "0", "0"}, {"createdTime", "TEXT", "0", "0"}, {"createdTimeFormatted", "TEXT", "0", "0"}, {"dueDate", "TEXT", "0", "0"}, {"dueDateFormatted", "TEXT", "0", "0"}, {"isAccountantTask", "INTEGER", "0", "0"}, {"isOverdue", "INTEGER", "0", "0"}, {"parentStatus", "TEXT", "0", "0"}, {"parentStatusFormatted", "TEXT", "0", "0"}, {"priority", "TEXT", "0", "0"}, {"priorityFormatted", "TEXT", "0", "0"}, {"status", "TEXT", "0", "0"}, {"statusFormatted", "TEXT", "0", "0"}, {"colorCode", "TEXT", "0", "0"}}, new String[]{"organizationId", "taskId"});
                if (!result.isValid) return result;
                result = check(db, "TASK_SEARCH", new String[][]{{"organizationId", "TEXT", "1", "0"}, {"taskId", "TEXT", "1", "1"}, {"ownerId", "TEXT", "0", "0"}, {"ownerName", "TEXT", "0", "0"}, {"contactId", "TEXT", "0", "0"}, {"completionPercentage", "REAL", "0", "0"}, {"contactName", "TEXT", "0", "0"}, {"title", "TEXT", "0", "0"}, {"createdTime", "TEXT", "0", "0"}, {"createdTimeFormatted", "TEXT", "0", "0"}, {"dueDate", "TEXT", "0", "0"}, {"dueDateFormatted", "TEXT", "0", "0"}, {"isAccountantTask", "INTEGER", "0", "0"}, {"isOverdue", "INTEGER", "0", "0"}, {"parentStatus", "TEXT", "0", "0"}, {"parentStatusFormatted", "TEXT", "0", "0"}, {"priority", "TEXT", "0", "0"}, {"priorityFormatted", "TEXT", "0", "0"}, {"status", "TEXT", "0", "0"}, {"statusFormatted", "TEXT", "0", "0"}, {"colorCode", "TEXT", "0", "0"}}, new String[]{"organizationId", "taskId"});
                if (!result.isValid) return result;
                // A null last argument means no index is expected on that table.
                result = check(db, "remote_keys", new String[][]{{"repoId", "TEXT", "1", "1"}, {"prevKey", "INTEGER", "0", "0"}, {"nextKey", "INTEGER", "0", "0"}, {"moduleConstant", "TEXT", "1", "0"}}, null);
                if (!result.isValid) return result;
                result = check(db, "USER_LIST", new String[][]{{"userId", "TEXT", "1", "1"}, {"organizationId", "TEXT", "1", "0"}, {"userName", "TEXT", "0", "0"}, {"email", "TEXT", "0", "0"}, {"photoUrl", "TEXT", "0", "0"}, {"rate", "REAL", "0", "0"}, {"rateFormatted", "TEXT", "0", "0"}, {"status", "TEXT", "0", "0"}, {"statusFormatted", "TEXT", "0", "0"}, {"isFollower", "INTEGER", "0", "0"}}, null);
                if (!result.isValid) return result;
                result = check(db, "comment_details", new String[][]{{"comment_id", "TEXT", "1", "1"}, {"comments", "TEXT", "0", "0"}, {"description", "TEXT", "0", "0"}, {"htmlFormatComment", "TEXT", "0", "0"}, {"commented_by_id", "TEXT", "0", "0"}, {"commented_by_zuid", "TEXT", "0", "0"}, {"commented_by", "TEXT", "0", "0"}, {"date_formatted", "TEXT", "0", "0"}, {"photo_url", "TEXT", "0", "0"}, {"entity_id", "TEXT", "0", "0"}, {"type", "TEXT", "0", "0"}, {"line_item_id", "TEXT", "0", "0"}, {"comment_type", "TEXT", "0", "0"}, {"operation_type", "TEXT", "0", "0"}, {"transaction_type", "TEXT", "0", "0"}, {"showRetryOption", "INTEGER", "1", "0"}, {"loadingWhileDeleteingComments", "INTEGER", "1", "0"}, {"approval_status", "TEXT", "0", "0"}, {"previous_status", "TEXT", "0", "0"}}, null);
                if (!result.isValid) return result;
                // The fourth values give each key column its place in the primary key: entityType
                // 1, entityId 2, taskId 3, which follows the PRIMARY KEY order rather than the
                // column order.
                result = check(db, "TRANSACTION_TASK_LIST", new String[][]{{"taskId", "TEXT", "1", "3"}, {"entityType", "TEXT", "1", "1"}, {"entityId", "TEXT", "1", "2"}, {"organizationId", "TEXT", "1", "0"}, {"ownerId", "TEXT", "0", "0"}, {"ownerName", "TEXT", "0", "0"}, {"contactId", "TEXT", "0", "0"}, {"completionPercentage", "REAL", "0", "0"}, {"contactName", "TEXT", "0", "0"}, {"title", "TEXT", "0", "0"}, {"createdTime", "TEXT", "0", "0"}, {"createdTimeFormatted", "TEXT", "0", "0"}, {"dueDate", "TEXT", "0", "0"}, {"dueDateFormatted", "TEXT", "0", "0"}, {"isAccountantTask", "INTEGER", "0", "0"}, {"isOverdue", "INTEGER", "0", "0"}, {"parentStatus", "TEXT", "0", "0"}, {"parentStatusFormatted", "TEXT", "0", "0"}, {"priority", "TEXT", "0", "0"}, {"priorityFormatted", "TEXT", "0", "0"}, {"status", "TEXT", "0", "0"}, {"statusFormatted", "TEXT", "0", "0"}, {"colorCode", "TEXT", "0", "0"}}, new String[]{"entityType", "entityId", "taskId"});
                if (!result.isValid) return result;
                result = check(db, "transaction_task_remote_keys", new String[][]{{"repoId", "TEXT", "1", "1"}, {"entityType", "TEXT", "1", "0"}, {"entityId", "TEXT", "1", "0"}, {"prevKey", "INTEGER", "0", "0"}, {"nextKey", "INTEGER", "0", "0"}}, null);
                if (!result.isValid) return result;
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "34be9fa23f44e79009ed7b03863b8101", "34be9fa23f44e79009ed7b03863b8101");
        // The open helper is built for the configured file name with the callback above; the
        // factory chosen on the builder decides the SQLite implementation.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * Compares a table on disk with its expected shape. Each column is {name, type, not null (1/0),
     * position in the primary key (0: not in it)}; unique is the table's unique index, or null.
     */
    private static RoomOpenHelper.ValidationResult check(SupportSQLiteDatabase db, String table, String[][] columns, String[] unique) {
        // Builds the expected columns from the compact rows: {"taskId","TEXT","1","1"} becomes a
        // NOT NULL TEXT column at primary-key position 1 with no default value.
        HashMap<String, TableInfo.Column> _columns = new HashMap<>(columns.length);
        for (String[] c : columns) {
            _columns.put(c[0], new TableInfo.Column(c[0], c[1], "1".equals(c[2]), Integer.parseInt(c[3]), null, 1));
        }
        // At most one index is expected; all its columns are ascending and its name follows
        // index_<table>_<columns>, so TASK_LIST with {organizationId, taskId} expects
        // index_TASK_LIST_organizationId_taskId.
        HashSet<TableInfo.Index> _indices = new HashSet<>(1);
        if (unique != null) {
            List<String> orders = new ArrayList<>();
            for (int i = 0; i < unique.length; i++) {
                orders.add("ASC");
            }
            _indices.add(new TableInfo.Index("index_" + table + "_" + String.join("_", unique), true, Arrays.asList(unique), orders));
        }
        // No table is expected to have foreign keys.
        TableInfo _info = new TableInfo(table, _columns, new HashSet<TableInfo.ForeignKey>(0), _indices);
        // TableInfo.read loads the table's actual shape from the file; on a mismatch the message
        // prints both the expected and the found shape.
        TableInfo _existing = TableInfo.read(db, table);
        if (!_info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, table + ".\n Expected:\n" + _info + "\n Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @Override
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, so both maps stay empty; the tracker watches exactly the
        // seven tables named after them.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TASK_LIST", "TASK_SEARCH", "remote_keys", "USER_LIST", "comment_details", "TRANSACTION_TASK_LIST", "transaction_task_remote_keys");
    }

    @Override
    public final void clearAllTables() {
        // The assertion throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All seven DELETEs run in one transaction, so either every table is emptied or, when
            // one fails, none is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `TASK_LIST`");
            _db.execSQL("DELETE FROM `TASK_SEARCH`");
            _db.execSQL("DELETE FROM `remote_keys`");
            _db.execSQL("DELETE FROM `USER_LIST`");
            _db.execSQL("DELETE FROM `comment_details`");
            _db.execSQL("DELETE FROM `TRANSACTION_TASK_LIST`");
            _db.execSQL("DELETE FROM `transaction_task_remote_keys`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even when a DELETE throws, so the checkpoint and VACUUM below
            // also run after a failed clear.
            super.endTransaction();
            // The full checkpoint writes the WAL back into the main file before VACUUM compacts
            // it; VACUUM is skipped while this connection is still inside an outer transaction,
            // where SQLite would refuse it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Lists each DAO type with the type converters it needs; every list is empty, so none has
        // to be supplied on the builder.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(TaskDetailRepository.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TaskListDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TaskItemDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CommentDetailsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TransactionTaskDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TaskAttachmentDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migrations are declared, so both this set and the list below are empty.
        return new HashSet<>();
    }

    @Override
    @NonNull
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return new ArrayList<>();
    }

    /**
     * Double-checked lazy creation: once the DAO exists the first read returns it without locking,
     * and the second check under the lock keeps two threads from each building one. This getter
     * returns a CommentDetailsDaoImpl.
     */
    @Override
    public final TaskDetailRepository getTaskDetailRepository() {
        if (this._taskDetailRepository != null) {
            return this._taskDetailRepository;
        }
        synchronized (this) {
            if (this._taskDetailRepository == null) {
                this._taskDetailRepository = new CommentDetailsDaoImpl(this);
            }
        }
        return this._taskDetailRepository;
    }

    /**
     * Same pattern, returning a TaskListDao_Impl bound to this database.
     */
    @Override
    public final TaskListDao getTaskListDao() {
        if (this._taskListDao != null) {
            return this._taskListDao;
        }
        synchronized (this) {
            if (this._taskListDao == null) {
                this._taskListDao = new TaskListDao_Impl(this);
            }
        }
        return this._taskListDao;
    }

    /**
     * Same pattern, returning a TaskItemDao_Impl bound to this database.
     */
    @Override
    public final TaskItemDao getTaskItemDao() {
        if (this._taskItemDao != null) {
            return this._taskItemDao;
        }
        synchronized (this) {
            if (this._taskItemDao == null) {
                this._taskItemDao = new TaskItemDao_Impl(this);
            }
        }
        return this._taskItemDao;
    }

    /**
     * Same pattern, returning a CommentDetailsDao_Impl bound to this database.
     */
    @Override
    public final CommentDetailsDao getTaskSummaryDao() {
        if (this._taskSummaryDao != null) {
            return this._taskSummaryDao;
        }
        synchronized (this) {
            if (this._taskSummaryDao == null) {
                this._taskSummaryDao = new CommentDetailsDao_Impl(this);
            }
        }
        return this._taskSummaryDao;
    }

    /**
     * Same pattern, returning a TransactionTaskDaoImpl; TaskDatabaseModule injects the DAO through
     * this getter.
     */
    @Override
    public final TransactionTaskDao getTransactionTaskDao() {
        if (this._transactionTaskDao != null) {
            return this._transactionTaskDao;
        }
        synchronized (this) {
            if (this._transactionTaskDao == null) {
                this._transactionTaskDao = new TransactionTaskDaoImpl(this);
            }
        }
        return this._transactionTaskDao;
    }

    /**
     * Same pattern, returning a UserListDao_Impl bound to this database.
     */
    @Override
    public final TaskAttachmentDao getTaskAttachmentDao() {
        if (this._taskAttachmentDao != null) {
            return this._taskAttachmentDao;
        }
        synchronized (this) {
            if (this._taskAttachmentDao == null) {
                this._taskAttachmentDao = new UserListDao_Impl(this);
            }
        }
        return this._taskAttachmentDao;
    }
}
