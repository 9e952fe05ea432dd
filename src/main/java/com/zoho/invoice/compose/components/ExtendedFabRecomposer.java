/*
 * Replays one call of the ExtendedFab composable: the constructor stores that call's arguments and
 * flags, and invoke, handed a Composer, calls ActionButtonKt.ExtendedFab again with exactly those
 * values.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExtendedFabRecomposer implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final Shape shape;
    public final boolean enabled;
    public final FloatingActionButtonElevation elevation;
    public final Function0 onClick;
    /**
     * changedFlags is adjusted before each replay, while defaultFlags is passed through just as it
     * was stored.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ExtendedFabRecomposer(Modifier modifier, String text, Shape shape, boolean enabled, FloatingActionButtonElevation elevation, Function0 onClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.text = text;
        this.shape = shape;
        this.enabled = enabled;
        this.elevation = elevation;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The first Object is cast to Composer, so any other type throws ClassCastException; the
        // low bit of changedFlags is set before RecomposeScopeImplKt.updateChangedFlags rewrites
        // the flags.
        ActionButtonKt.ExtendedFab(this.modifier, this.text, this.shape, this.enabled, this.elevation, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        // Function2 must return an Object, so the Unit singleton stands for no result.
        return Unit.INSTANCE;
    }
}
