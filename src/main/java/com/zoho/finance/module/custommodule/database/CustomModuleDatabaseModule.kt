/*
 * Provides the custom-module Room database to Hilt's singleton component, so the whole app shares
 * one instance.
 */
package com.zoho.finance.module.custommodule.database

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** The custom-module Room database. */
@Module
@InstallIn(SingletonComponent::class)
object CustomModuleDatabaseModule {

    @JvmStatic
    @Provides
    @Singleton
    fun provideCustomModuleDatabase(@ApplicationContext context: Context): CustomModuleDatabase = CustomModuleDatabase.getDatabase(context)
}
