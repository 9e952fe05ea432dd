/*
 * Empties every table of the custom-module database when app data is cleared, doing the blocking
 * work inline and returning Unit without ever suspending.
 */
package com.zoho.finance.module.custommodule.database;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import cleanup.ClearableData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class CustomModuleDatabaseClearer implements ClearableData {
    @Override
    @Nullable
    public final Object clear(@NotNull Context context, @NotNull Continuation<? super Unit> continuation) {
        CustomModuleDatabase.Companion.getDatabase(context).clearAllTables();
        return Unit.INSTANCE;
    }
}
