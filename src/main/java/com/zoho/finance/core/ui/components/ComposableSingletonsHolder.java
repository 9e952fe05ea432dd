/*
 * Keeps a single static, untracked ComposableLambda around EmptyComposableLambda, so callers that
 * need empty content share one object.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletonsHolder {
    @NotNull
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(841126733, false, EmptyComposableLambda.instance);
}
