/*
 * Restarts NoResultsMessage when Compose recomposes its scope, reusing the changed flags captured
 * at construction.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoResultsMessageRecomposer implements Function2<Composer, Integer, Unit> {
    public final int $$changed;

    public NoResultsMessageRecomposer(int changed) {
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // ORs bit 1 into the stored flags and passes them through updateChangedFlags before
        // calling NoResultsMessage again with the given composer.
        AddCurrencyScreenKt.NoResultsMessage(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
