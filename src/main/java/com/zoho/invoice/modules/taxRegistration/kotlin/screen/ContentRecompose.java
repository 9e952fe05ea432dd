/*
 * Restart lambda through which Compose can recompose EmptyState on its own, reusing the changed
 * flags captured from the original call.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRecompose implements Function2<Composer, Integer, Unit> {
    public final int $$changed;

    public ContentRecompose(int changed) {
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // The incoming integer is not used; the flags come only from the captured $$changed, with
        // bit 1 added before updateChangedFlags adjusts them.
        TaxRegistrationListScreenKt.EmptyState(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
