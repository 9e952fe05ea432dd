/*
 * Function2 that, given a Composer, calls LazySpacerKt.SizedBox with the stored modifier, size and
 * color. It passes its changed flags through updateChangedFlags with bit 0 set. It keeps no
 * default flags, and the invoke's second argument is unused.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedBoxLambda implements Function2 {
    public final Modifier modifier;
    public final float size;
    public final long color;
    public final int changedFlags;

    public SizedBoxLambda(Modifier modifier, float size, long color, int changedFlags) {
        this.modifier = modifier;
        this.size = size;
        this.color = color;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        LazySpacerKt.SizedBox(this.modifier, this.size, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
