package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes ErrorWithRetry; the changed flags come first in this
 * constructor, and after the composer in that call (details is its retry label).
 */
public final class ErrorContentLambda implements Function2 {
    public final int $$changed;
    public final String $details;
    public final String $message;
    public final Function0 $onRetry;
    public final Modifier $viewsTokenModifier;

    public ErrorContentLambda(int changedFlags, Modifier modifier, String message, String details, Function0 onRetry) {
        this.$message = message;
        this.$onRetry = onRetry;
        this.$viewsTokenModifier = modifier;
        this.$details = details;
        this.$$changed = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        String message = this.$message;
        Function0 onRetry = this.$onRetry;
        // Message and onRetry are the arguments checked here; details is passed on without a
        // check.
        androidx.compose.foundation.b0_2.b(num, message, "$message", onRetry, "$onRetry");
        RetryErrorKt.ErrorWithRetry(message, onRetry, this.$viewsTokenModifier, this.$details, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
