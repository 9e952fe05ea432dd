/*
 * Captures one BackButton call's title, colour, modifier and back-press callback so that Compose
 * can call BackButton again with the same arguments. Each replay uses the captured flag word, not
 * the one passed in.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BackPressHeaderLambda implements Function2 {
    public final long $color;
    public final int $changed;
    public final Function0 $onBackPress;
    public final Modifier $modifier;
    public final String $title;

    public BackPressHeaderLambda(String title, long color, Modifier modifier, Function0 onBackPress, int changed) {
        this.$title = title;
        this.$color = color;
        this.$modifier = modifier;
        this.$onBackPress = onBackPress;
        this.$changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The incoming changed argument is ignored. $changed | 1 sets the lowest bit (for example,
        // 4 becomes 5) before updateChangedFlags adjusts the value for BackButton.
        BackButton.BackButton(this.$title, this.$color, this.$modifier, this.$onBackPress, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
    }
}
