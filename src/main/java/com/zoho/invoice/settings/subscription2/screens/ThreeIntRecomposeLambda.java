/*
 * Reruns SavePercentageBadge with the two ints and flags captured at construction whenever the
 * Compose runtime restarts that badge's scope.
 */
package com.zoho.invoice.settings.subscription2.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThreeIntRecomposeLambda implements Function2 {
    public final int changedFlags;
    public final int percentage;
    public final int step;

    /**
     * Arguments are percentage, step, then flags; swapping the first two would pass them to
     * SavePercentageBadge in the wrong positions.
     */
    public ThreeIntRecomposeLambda(int i, int i2, int i3) {
        this.percentage = i;
        this.step = i2;
        this.changedFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SubscriptionScreensKt.SavePercentageBadge(this.percentage, this.step, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
