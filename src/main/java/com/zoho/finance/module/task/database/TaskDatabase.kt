/*
 * Declares the Room database that holds task lists, searches, paging keys, users, comments and
 * transaction tasks, and hands out its DAOs. One process-wide instance is built lazily by
 * getDatabase, and other code, such as the data cleaner, gets the database through that call
 * rather than building its own.
 */
package com.zoho.finance.module.task.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.transaction.TransactionTask
import app.transaction.TransactionTaskRemoteKeys
import app.user.RemoteKeys
import app.user.TaskList
import app.user.TaskSearch
import model.User
import com.finance.commentsandhistory.model.CommentDetails
import com.zoho.finance.module.task.detail.repository.TaskDetailRepository
import com.zoho.finance.module.task.list.dao.CommentDetailsDao
import com.zoho.finance.module.task.list.dao.TaskAttachmentDao
import com.zoho.finance.module.task.list.dao.TaskItemDao
import com.zoho.finance.module.task.list.dao.TaskListDao
import com.zoho.finance.module.task.transactiontasks.dao.TransactionTaskDao

/**
 * Because the builder falls back to destructive migration, raising this version needs no migration
 * code. With exportSchema set to false, no schema file is written.
 */
@Database(
    entities = [
        TaskList::class,
        TaskSearch::class,
        RemoteKeys::class,
        User::class,
        CommentDetails::class,
        TransactionTask::class,
        TransactionTaskRemoteKeys::class,
    ],
    version = 5,
    exportSchema = false
)
abstract class TaskDatabase : RoomDatabase() {
    abstract fun getTaskDetailRepository(): TaskDetailRepository

    abstract fun getTaskListDao(): TaskListDao

    abstract fun getTaskItemDao(): TaskItemDao

    abstract fun getTaskSummaryDao(): CommentDetailsDao

    abstract fun getTransactionTaskDao(): TransactionTaskDao

    abstract fun getTaskAttachmentDao(): TaskAttachmentDao

    companion object {

        /**
         * Volatile so that a thread reading outside the lock sees an instance fully published by
         * the thread that built it.
         */
        @Volatile
        private var INSTANCE: TaskDatabase? = null

        fun getDatabase(context: Context): TaskDatabase {
            // This is double-checked locking. The unlocked read serves the common case, and the
            // check inside synchronized stops two threads that both saw null from building two
            // databases.
            return INSTANCE ?: synchronized(this) {
                INSTANCE?.let { return it }
                // The application context keeps the singleton from holding an Activity. If the
                // version changes and no migration exists, the tables are dropped and recreated,
                // so cached data is lost.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    TaskDatabase::class.java,
                    "ZF_Task.db"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                INSTANCE = instance
                instance
            }
        }

    }

}
