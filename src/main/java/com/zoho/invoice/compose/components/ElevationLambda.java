/*
 * Function2 that, given a Composer, calls LazySpacerKt.Divider with the stored elevation and
 * color. It passes the changed flags with bit 0 set via updateChangedFlags and the default flags
 * as stored.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ElevationLambda implements Function2 {
    public final float elevation;
    public final long color;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The constructor order differs from the field order: both flag ints come first, then
     * elevation and color, and all four are positional.
     */
    public ElevationLambda(int changedFlags, int defaultFlags, float elevation, long color) {
        this.elevation = elevation;
        this.color = color;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        LazySpacerKt.Divider(this.elevation, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
