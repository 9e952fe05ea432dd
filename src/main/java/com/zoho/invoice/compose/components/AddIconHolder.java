/*
 * Keeps one ComposableLambda around AddIconLambda, created once when the class loads, so every
 * reader gets the same instance.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class AddIconHolder {
    @NotNull
    public static final ComposableLambda addIconLambda = ComposableLambdaKt.composableLambdaInstance(-1994188950, false, AddIconLambda.INSTANCE);
}
