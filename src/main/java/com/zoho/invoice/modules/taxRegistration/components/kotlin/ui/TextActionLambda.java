/*
 * Recomposes ActionButtonKt2.actionButton with a captured text, click callback, modifier, enabled
 * flag and change flags.
 */
package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextActionLambda implements Function2 {
    /**
     * Flags captured from the original call, passed on with each invoke.
     */
    public final int $$changed;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final String $text;
    public final Modifier $viewsTokenModifier;

    /**
     * The constructor order (text, callback, modifier, enabled, flags) matches actionButton's
     * parameters, apart from the composer, which invoke inserts before the flags.
     */
    public TextActionLambda(String text, Function0 onClick, Modifier modifier, boolean enabled, int changedFlags) {
        this.$text = text;
        this.$onClick = onClick;
        this.$viewsTokenModifier = modifier;
        this.$enabled = enabled;
        this.$$changed = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        String text = this.$text;
        Function0 onClick = this.$onClick;
        androidx.compose.foundation.b0_2.b(num, text, "$text", onClick, "$onClick");
        // Adds bit value 1 to the stored flags before updateChangedFlags, so 2 becomes
        // updateChangedFlags(3).
        ActionButtonKt2.actionButton(text, onClick, this.$viewsTokenModifier, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
