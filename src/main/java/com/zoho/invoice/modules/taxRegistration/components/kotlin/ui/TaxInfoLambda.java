/*
 * Recomposes ComposableWrappers.taxInfo with the captured modifier, texts, enabled flag, click and
 * long-click callbacks and change flags.
 */
package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TaxInfoLambda implements Function2 {
    public final int $$changed;
    public final boolean $enabled;
    public final String $hint;
    public final Function0 $onClick;
    public final Function0 $onLongClick;
    public final String $subtitle;
    public final String $title;
    public final Modifier $viewsTokenModifier;

    public TaxInfoLambda(Modifier modifier, String title, String subtitle, String hint, boolean enabled, Function0 onClick, Function0 onLongClick, int changedFlags) {
        this.$viewsTokenModifier = modifier;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$hint = hint;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        // Stored as given; each invoke passes it on with bit value 1 added through
        // updateChangedFlags.
        this.$$changed = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, or the cast or getClass throws. Beyond
        // that check it is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Modifier modifier = this.$viewsTokenModifier;
        String title = this.$title;
        String subtitle = this.$subtitle;
        String hint = this.$hint;
        boolean enabled = this.$enabled;
        Function0<Unit> onClick = this.$onClick;
        Function0<Unit> onLongClick = this.$onLongClick;
        int changedFlags = this.$$changed;
        // The argument order must match taxInfo's parameters, with the composer just before the
        // flags. Stored flags 8 reach it as updateChangedFlags(9).
        ComposableWrappers.taxInfo(modifier, title, subtitle, hint, enabled, onClick, onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
