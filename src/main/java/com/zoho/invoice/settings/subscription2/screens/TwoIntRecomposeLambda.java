/*
 * Reruns FreeTrialCard with the captured trialDays when the Compose runtime restarts its scope,
 * taking the Composer from invoke and the flags from construction.
 */
package com.zoho.invoice.settings.subscription2.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TwoIntRecomposeLambda implements Function2 {
    public final int changedFlags;
    public final int trialDays;

    public TwoIntRecomposeLambda(int i, int i2) {
        this.trialDays = i;
        this.changedFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed and dropped; bit 0 is set on changedFlags to force the
        // rerun.
        SubscriptionPlanScreenKtKt.FreeTrialCard(this.trialDays, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
