/*
 * Function2 that, given a Composer, calls AmountTextKt.AmountText with a resource id, two colors,
 * a modifier, a label and an enabled state. The changed flags go through updateChangedFlags with
 * bit 0 set, and the default flags pass as stored. The invoke's second argument is unused.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldLabelLambda implements Function2 {
    public final String label;
    public final long color1;
    public final Modifier modifier;
    public final long color2;
    public final int resId;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The constructor order (resId, flags, colors, modifier, label, enabled) differs from the
     * field order. AmountText receives the values in yet another positional order, with the
     * Composer in the middle.
     */
    public TextFieldLabelLambda(int resId, int changedFlags, int defaultFlags, long color1, long color2, Modifier modifier, String label, boolean enabled) {
        this.label = label;
        this.color1 = color1;
        this.modifier = modifier;
        this.color2 = color2;
        this.resId = resId;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        AmountTextKt.AmountText(this.resId, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags, this.color1, this.color2, composer, this.modifier, this.label, this.enabled);
        return Unit.INSTANCE;
    }
}
