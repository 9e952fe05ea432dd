/*
 * Provides the task module's Room database as one application-wide instance and hands out its
 * TransactionTaskDao. The DAO binding is unscoped: each injection calls getTransactionTaskDao on
 * that single database.
 */
package com.zoho.finance.module.task.database

import android.content.Context
import com.zoho.finance.module.task.transactiontasks.dao.TransactionTaskDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** The task module's Room database and its DAOs. */
@Module
@InstallIn(SingletonComponent::class)
object TaskDatabaseModule {

    @JvmStatic
    @Provides
    @Singleton
    fun provideTaskDatabase(@ApplicationContext context: Context): TaskDatabase = TaskDatabase.getDatabase(context)

    @JvmStatic
    @Provides
    fun provideTransactionTaskDao(database: TaskDatabase): TransactionTaskDao = database.getTransactionTaskDao()
}
