/*
 * Collects every ClearableData bound into a Hilt set and clears them all, so callers can treat the
 * whole set as one cleaner.
 */
package com.zoho.modularization

import android.content.Context
import cleanup.ClearableData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ClearAppDataUseCase @Inject constructor(
    val cleaners: Set<@JvmSuppressWildcards ClearableData>
) : ClearableData {
    override suspend fun clear(context: Context) {
        // Each cleaner runs to completion before the next, and an exception from one stops the
        // rest.
        cleaners.forEach { cleaner -> cleaner.clear(context) }
    }
}
