/*
 * Wraps the CalendarIcon singleton in one static ComposableLambda, so every use shares the same
 * instance; it is untracked because the second argument is false.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class CalendarIconContent {
    @NotNull
    public static final ComposableLambda calendarIconLambda = ComposableLambdaKt.composableLambdaInstance(-184473990, false, CalendarIcon.INSTANCE);
}
