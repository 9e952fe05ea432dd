/*
 * Reruns SubscriptionExpiredBanner when the Compose runtime restarts its scope, using the Composer
 * passed to invoke and the flags captured in the constructor.
 */
package com.zoho.invoice.settings.subscription2.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposerVersionRecomposeLambda implements Function2 {
    public final int changedFlags;

    public ComposerVersionRecomposeLambda(int i) {
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The caller's Integer is only unboxed, so a non-Integer fails the cast; the rerun forces
        // itself by ORing 1 into changedFlags.
        SubscriptionPlanScreenKt.SubscriptionExpiredBanner(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
