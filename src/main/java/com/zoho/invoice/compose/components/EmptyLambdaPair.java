/*
 * Holds two ComposableLambda wrappers, built when the class loads, around EmptyLambdaFirst and
 * EmptyLambdaSecond. Both emit nothing but carry distinct keys.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class EmptyLambdaPair {
    @NotNull
    public static final ComposableLambda emptyLambda = ComposableLambdaKt.composableLambdaInstance(1152328439, false, EmptyLambdaFirst.INSTANCE);

    @NotNull
    public static final ComposableLambda emptyLambdaAlt = ComposableLambdaKt.composableLambdaInstance(-667755687, false, EmptyLambdaSecond.INSTANCE);
}
