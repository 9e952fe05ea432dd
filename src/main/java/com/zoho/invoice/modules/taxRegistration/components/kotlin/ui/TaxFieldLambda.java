/*
 * Recomposes ComposableWrappers.taxField with the captured field texts, enabled and required
 * flags, click callback and three integer values.
 */
package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TaxFieldLambda implements Function2 {
    /**
     * Passed to taxField unchanged, in the slot just before the composer.
     */
    public final int $$changed;
    /**
     * The only one of the three integers that gets its lowest bit set and goes through
     * updateChangedFlags, so 4 becomes updateChangedFlags(5).
     */
    public final int $$default;
    /**
     * Passed last to taxField with no change to its bits.
     */
    public final int $$default1;
    public final boolean $enabled;
    public final String $hint;
    public final Function0 $onClick;
    public final boolean $required;
    public final String $subtitle;
    public final String $title;
    public final Modifier $viewsTokenModifier;

    /**
     * The three trailing ints fill $$changed, $$default and $$default1, in that order.
     */
    public TaxFieldLambda(Modifier modifier, String title, String subtitle, String hint, boolean enabled, boolean required, Function0 onClick, int changedFlags, int changedFlags2, int changedFlags3) {
        this.$viewsTokenModifier = modifier;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$hint = hint;
        this.$enabled = enabled;
        this.$required = required;
        this.$onClick = onClick;
        this.$$changed = changedFlags;
        this.$$default = changedFlags2;
        this.$$default1 = changedFlags3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only checked to be a non-null Integer; its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Modifier modifier = this.$viewsTokenModifier;
        String title = this.$title;
        String subtitle = this.$subtitle;
        String hint = this.$hint;
        boolean enabled = this.$enabled;
        boolean required = this.$required;
        Function0<Unit> onClick = this.$onClick;
        int changedFlags = this.$$changed;
        ComposableWrappers.taxField(modifier, title, subtitle, hint, enabled, required, onClick, changedFlags, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1), this.$$default1);
        return Unit.INSTANCE;
    }
}
