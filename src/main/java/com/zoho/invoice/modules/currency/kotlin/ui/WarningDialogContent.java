/*
 * Wraps the WarningDialogIcon singleton in one static ComposableLambda, shared by every use; it is
 * untracked because the second argument is false.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class WarningDialogContent {
    @NotNull
    public static final ComposableLambda warningDialogLambda = ComposableLambdaKt.composableLambdaInstance(-1380873725, false, WarningDialogIcon.INSTANCE);
}
