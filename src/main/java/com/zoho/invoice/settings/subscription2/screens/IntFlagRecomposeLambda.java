/*
 * Reruns showAccessPlanAnywhere on a Compose scope restart with the Composer handed to invoke and
 * the changed flags it was built with.
 */
package com.zoho.invoice.settings.subscription2.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntFlagRecomposeLambda implements Function2 {
    public final int changedFlags;

    public IntFlagRecomposeLambda(int i) {
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // A non-Integer second argument fails the cast before this call; otherwise its value is
        // dropped and bit 0 forces the rerun.
        SubscriptionPlanScreenKtKt.showAccessPlanAnywhere(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
