/*
 * Function2 that, given a Composer, calls LazySpacerKt.Space with the stored dimension. It passes
 * the changed flags with bit 0 set via updateChangedFlags and the default flags as stored. The
 * second invoke argument is ignored, so each run reuses the flags captured at construction.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerLambda implements Function2 {
    public final float dimension;
    public final int changedFlags;
    public final int defaultFlags;

    public SpacerLambda(float dimension, int changedFlags, int defaultFlags) {
        this.dimension = dimension;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        LazySpacerKt.Space(this.dimension, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
