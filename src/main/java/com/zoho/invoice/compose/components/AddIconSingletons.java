/*
 * Holds two ComposableLambda wrappers, created when the class loads: one around AddIconLambda and
 * one around AddIconAltLambda. Both draw the same add icon, but they are separate instances with
 * distinct keys.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class AddIconSingletons {
    @NotNull
    public static final ComposableLambda addIconLambda = ComposableLambdaKt.composableLambdaInstance(2068328286, false, AddIconLambda.INSTANCE);

    @NotNull
    public static final ComposableLambda addIconLambdaAlt = ComposableLambdaKt.composableLambdaInstance(2132995856, false, AddIconAltLambda.INSTANCE);
}
