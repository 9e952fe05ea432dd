/*
 * Function2 that, given a Composer, draws LazyFocusOnValidationErrorKt.outlineDivider. Its only
 * stored state is the changed flags, which it forwards with bit 0 set through updateChangedFlags;
 * the invoke's second argument is ignored.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableRefreshLambda implements Function2 {
    public final int changedFlags;

    public ComposableRefreshLambda(int changedFlags) {
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        LazyFocusOnValidationErrorKt.outlineDivider((Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
