/*
 * Reruns the currentPlanBadge composable when the Compose runtime restarts its scope, passing the
 * Composer it receives and the flags stored at construction.
 */
package com.zoho.invoice.settings.subscription2.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposerOnlyRecomposeLambda implements Function2 {
    public final int changedFlags;

    public ComposerOnlyRecomposeLambda(int i) {
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 on the stored flags so the rerun is forced; the Integer argument is unboxed
        // but its value is not used.
        SubscriptionPlanScreenKtKt.currentPlanBadge(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
