/*
 * Exposes the Hilt singleton component's map of CleanerProvider entries, keyed by string, to code
 * that cannot use constructor injection.
 */
package com.zoho.modularization

import ia.CleanerProvider
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppCleanerEntryPoint {
    fun getCleaners(): Map<String, @JvmSuppressWildcards CleanerProvider>
}
