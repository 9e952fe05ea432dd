/*
 * Keeps one static, untracked ComposableLambda wrapper around EmptyLambdaFirst and another around
 * EmptyLambdaSecond, each under its own fixed key. Every caller shares these objects instead of
 * building new ones.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletonsEmpty {
    @NotNull
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(585418848, false, EmptyLambdaFirst.instance);
    @NotNull
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(1167859388, false, EmptyLambdaSecond.instance);
}
