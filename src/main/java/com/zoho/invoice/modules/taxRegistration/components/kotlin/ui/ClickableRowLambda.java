/*
 * Reruns ComposableWrappers.clickableRow with a row's captured modifier, value, substate,
 * callbacks and change flags, taking the Composer as its first argument.
 */
package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableRowLambda implements Function2 {
    /**
     * Change flags captured from the original call. Each invoke sets their lowest bit before
     * passing them on.
     */
    public final int $$changed;
    public final Function0 $onClick;
    public final Function0 $onEdit;
    public final String $substate;
    public final String $value;
    public final Modifier $viewsTokenModifier;

    public ClickableRowLambda(Modifier modifier, String value, String substate, Function0 onClick, Function0 onEdit, int changedFlags) {
        this.$viewsTokenModifier = modifier;
        this.$value = value;
        this.$substate = substate;
        this.$onClick = onClick;
        this.$onEdit = onEdit;
        this.$$changed = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        Modifier modifier = this.$viewsTokenModifier;
        String value = this.$value;
        String substate = this.$substate;
        Function0<Unit> onClick = this.$onClick;
        Function0<Unit> onEdit = this.$onEdit;
        int changedFlags = this.$$changed;
        androidx.compose.foundation.b0_2.b(num, value, "$value", onClick, "$onClick");
        // Bit value 1 is ORed in before updateChangedFlags, so stored flags 6 are passed as
        // updateChangedFlags(7). The argument order follows clickableRow, with the composer just
        // before the flags.
        ComposableWrappers.clickableRow(modifier, value, substate, onClick, onEdit, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
