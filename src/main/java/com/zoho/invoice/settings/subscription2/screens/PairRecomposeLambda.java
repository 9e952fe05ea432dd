/*
 * Reruns FeatureBulletRow for one captured feature Pair when its Compose scope restarts, using the
 * Composer given to invoke and the stored flags.
 */
package com.zoho.invoice.settings.subscription2.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PairRecomposeLambda implements Function2 {
    public final int changedFlags;
    public final Pair feature;

    public PairRecomposeLambda(Pair pair, int i) {
        this.feature = pair;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The same row that LazyItemContentLambda draws per item; here bit 0 is set so the rerun
        // is forced.
        SubscriptionScreensKt.FeatureBulletRow(this.feature, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
