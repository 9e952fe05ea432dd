/*
 * Restart lambda for the enable-autoscan content: when Compose reruns this scope it calls
 * enableAutoscanContent again with the modifier and flags captured at construction.
 */
package com.zoho.invoice.ui.autoscan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EnableAutoscanContentWithModifier implements Function2 {
    public final int changed;
    public final Modifier modifier;

    public EnableAutoscanContentWithModifier(Modifier modifier, int changed) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORing 1 sets the lowest flag bit, which forces the group to recompose; changedArg is
        // only unboxed, so the captured flags decide.
        AutoscanSheetComposables.enableAutoscanContent(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
