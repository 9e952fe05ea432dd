/*
 * Keeps one ComposableLambda around EmptyLambda, built once when the class loads, so every use
 * shares the same empty slot content.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class EmptyLambdaHolder {
    @NotNull
    public static final ComposableLambda emptyLambda = ComposableLambdaKt.composableLambdaInstance(-2039208780, false, EmptyLambda.INSTANCE);
}
