/*
 * Holds one shared composable lambda whose body draws nothing, for callers that need an empty
 * content slot.
 */
package com.zoho.invoice.modules.transactions.common.create;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableLambdaHolder {
    /**
     * Built once when the class loads, with a fixed key and tracking turned off, wrapping the
     * empty function below.
     */
    @NotNull
    public static final ComposableLambda composableInstance = ComposableLambdaKt.composableLambdaInstance(1025864155, false, EmptyComposable.instance);

    /**
     * Receives the composer and change flags and emits no UI in either branch.
     */
    public static final class EmptyComposable implements Function2 {
        public static final EmptyComposable instance = new EmptyComposable();

        public EmptyComposable() {
        }

        @Override
        public final Object invoke(Object rawComposer, Object changed) {
            Composer composer = (Composer) rawComposer;
            // If the group may not be skipped, the body is empty, so both paths end by returning
            // Unit.
            if ((((Number) changed).intValue() & 11) != 2 || !composer.getSkipping()) {
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
}
