/*
 * Restart lambda that re-runs TaxRegistrationScreenKt.ActionButton with the arguments captured
 * from its last composition, so Compose can recompose that button without re-running its caller.
 * Every argument, including both color longs, the enabled and outlined flags and the default mask,
 * is kept in a final field so the replay matches the original call exactly.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledButtonContent implements Function2<Composer, Integer, Unit> {
    public final Modifier $modifier;
    public final Function0<Unit> $onClick;
    public final int $$changed;
    public final int $$default;
    public final long $containerColor;
    public final long $contentColor;
    public final boolean $enabled;
    public final boolean $outlined;
    public final String $text;

    /**
     * The parameters are in a different order from the field declarations. Callers must follow
     * this constructor's order, and the two longs are easy to swap because they share a type.
     */
    public LabeledButtonContent(String text, Function0<Unit> onClick, Modifier modifier, boolean enabled, boolean outlined, long containerColor, long contentColor, int changed, int defaults) {
        this.$text = text;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$outlined = outlined;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        androidx.compose.foundation.b0_2.b(num, this.$text, "$text", this.$onClick, "$onClick");
        // $$default is passed unchanged, so parameters that took defaults before still take them.
        // Only the changed flags get bit 1 added before the call.
        TaxRegistrationScreenKt.ActionButton(this.$text, this.$onClick, this.$modifier, this.$enabled, this.$outlined, this.$containerColor, this.$contentColor, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
