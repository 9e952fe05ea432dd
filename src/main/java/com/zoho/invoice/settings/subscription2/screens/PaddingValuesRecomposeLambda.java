/*
 * Reruns LoadingIndicatorBox with the captured PaddingValues when the Compose runtime restarts its
 * scope; the Composer comes from invoke and the flags from construction.
 */
package com.zoho.invoice.settings.subscription2.screens;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaddingValuesRecomposeLambda implements Function2 {
    public final int changedFlags;
    public final PaddingValues padding;

    public PaddingValuesRecomposeLambda(PaddingValues paddingValues, int i) {
        this.padding = paddingValues;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Calling getClass on the cast Integer only checks that the argument is a non-null
        // Integer; the flags used are changedFlags with bit 0 set to force the rerun.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SubscriptionPlanScreenKt.LoadingIndicatorBox(this.padding, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
