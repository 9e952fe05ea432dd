/*
 * Captures every argument of one CheckboxComponent call so that Compose can call it again with the
 * same modifier, checked state, callback and colours. It keeps both flag words of the original
 * call and ignores the flags passed to invoke.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifiedButtonLambda implements Function2 {
    public final long $backgroundColor;
    public final boolean $checked;
    /**
     * $changed and $changed1 are the original call's two flag words and stay fixed between
     * replays.
     */
    public final int $changed;
    public final int $changed1;
    public final long $contentColor;
    public final Function0 $onCheckedChange;
    public final Modifier $modifier;

    public ModifiedButtonLambda(Modifier modifier, boolean checked, Function0 onCheckedChange, long backgroundColor, long contentColor, int changed, int changed1) {
        this.$modifier = modifier;
        this.$checked = checked;
        this.$onCheckedChange = onCheckedChange;
        this.$backgroundColor = backgroundColor;
        this.$contentColor = contentColor;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Only the first flag word is adjusted: it gets its lowest bit set (for example, 2 becomes
        // 3) and passes through updateChangedFlags. $changed1 is passed on as captured.
        CheckboxComponentKt.CheckboxComponent(this.$modifier, this.$checked, this.$onCheckedChange, this.$backgroundColor, this.$contentColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
    }
}
