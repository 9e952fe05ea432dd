/*
 * Restart callback for CurrencyNavHost: it keeps the original arguments and changed flags, and
 * when the runtime recomposes the scope it calls CurrencyNavHost again with them.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CurrencyNavHostRecomposer implements Function2 {
    public final Function0 $onBack;
    public final Object $target;
    public final boolean $expanded;
    public final int $$changed;

    public CurrencyNavHostRecomposer(Function0 onBack, Object target, boolean expanded, int changed) {
        this.$onBack = onBack;
        this.$target = target;
        this.$expanded = expanded;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Integer) flags).getClass();
        // OR-ing in 1 marks the call as forced, so the rerun does not skip itself; the runtime
        // then adjusts the stored flags for the new pass.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        CurrencyNavHostKt.CurrencyNavHost(this.$onBack, this.$target, this.$expanded, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
