/*
 * Reruns TrialExpiredCard on a Compose scope restart with the Composer passed in and the flags
 * captured when the lambda was built.
 */
package com.zoho.invoice.settings.subscription2.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SingleIntRecomposeLambda implements Function2 {
    public final int changedFlags;

    public SingleIntRecomposeLambda(int i) {
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed in to force the rerun; the Integer argument's value is not used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SubscriptionPlanScreenKtKt.TrialExpiredCard(composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
