/*
 * Keeps shared static ComposableLambda wrappers, each under a fixed key, for the progress
 * indicator singleton and the search icon singleton. These stateless bodies are created once and
 * reused by every caller.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletonsIcons {
    @NotNull
    public static final ComposableLambda progressIndicatorLambda = ComposableLambdaKt.composableLambdaInstance(1035310164, false, CircularProgressLambda.instance);
    @NotNull
    public static final ComposableLambda searchIconLambda = ComposableLambdaKt.composableLambdaInstance(2044578881, false, SearchIconLambda.instance);
}
