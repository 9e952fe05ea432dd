/*
 * Declares the Room database for custom module records, paging keys, action items, comments,
 * cached details and creation drafts, with one DAO accessor per area. One process-wide instance is
 * built lazily from the application context, so the caller's context is not held.
 */
package com.zoho.finance.module.custommodule.database

import actions.ActionItem
import records.ActionItemHolder
import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.finance.commentsandhistory.model.CommentDetails
import com.zoho.finance.module.custommodule.common.paging.RemoteKey
import com.zoho.finance.module.custommodule.common.paging.RemoteKeysDao
import com.zoho.finance.module.custommodule.details.commentrepo.CommentDao
import detailcache.CachedDetail
import detailcache.DetailCacheDao
import drafts.CreationDraft
import drafts.CreationDraftDao
import records.CustomModuleRecordDao
import records.CustomViewsDao

/**
 * Version 2 adds no migrations, so with destructive fallback a version change makes Room drop and
 * recreate the tables, discarding stored rows and drafts.
 */
@Database(entities = [ActionItemHolder::class, RemoteKey::class,ActionItem::class, CommentDetails::class, CachedDetail::class,
    CreationDraft::class], version = 2, exportSchema = false)
abstract class CustomModuleDatabase : RoomDatabase() {

    abstract fun getRecordDao(): CustomModuleRecordDao
    abstract fun getHistoryDao(): CustomViewsDao
    abstract fun getPagingDao(): RemoteKeysDao
    abstract fun getCommentDao(): CommentDao
    abstract fun getAttachmentDao(): DetailCacheDao
    abstract fun getFieldDao(): CreationDraftDao

    companion object {

        /**
         * Volatile makes the instance written inside the lock visible to threads that read it
         * outside the lock.
         */
        @Volatile
        private var INSTANCE: CustomModuleDatabase? = null

        /**
         * The null check outside the lock returns fast, and the one inside makes sure only the
         * first thread reaching the block builds the database.
         */
        fun getDatabase(context: Context) = INSTANCE ?: synchronized(this) {
            INSTANCE ?: Room.databaseBuilder(
                context.applicationContext, CustomModuleDatabase::class.java, "ZF_CustomModules.db"
            ).fallbackToDestructiveMigration().build().also { INSTANCE = it }
        }
    }
}
