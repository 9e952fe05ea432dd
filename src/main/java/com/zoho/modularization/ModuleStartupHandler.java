/*
 * Implements ClearableData with a clear step that does no work.
 */
package com.zoho.modularization;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import cleanup.ClearableData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class ModuleStartupHandler implements ClearableData {

    @Nullable
    @Override
    public final Object clear(@NotNull Context context, @NotNull Continuation<? super Unit> continuation) {

        // Returning Unit directly, rather than the suspended marker, means the call completes at
        // once and the continuation is never resumed later.
        return Unit.INSTANCE;

    }
}
