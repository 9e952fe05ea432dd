/*
 * Recomposes TitleBarKt.titleBar with a captured title, close callback, modifier, close-button
 * visibility and change flags.
 */
package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitleBarLambda implements Function2 {
    public final int $$changed;
    public final Function0 $onCloseClick;
    /**
     * Forwarded as titleBar's fourth argument, after the modifier.
     */
    public final boolean $showCloseButton;
    public final String $title;
    public final Modifier $viewsTokenModifier;

    /**
     * The parameter order follows titleBar's, minus the composer that invoke supplies.
     */
    public TitleBarLambda(String title, Function0 onCloseClick, Modifier modifier, boolean showCloseButton, int changedFlags) {
        this.$title = title;
        this.$onCloseClick = onCloseClick;
        this.$viewsTokenModifier = modifier;
        this.$showCloseButton = showCloseButton;
        this.$$changed = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        String title = this.$title;
        Function0 onCloseClick = this.$onCloseClick;
        androidx.compose.foundation.b0_2.b(num, title, "$title", onCloseClick, "$onCloseClick");
        // The lowest flag bit is set before updateChangedFlags, so stored 0 becomes
        // updateChangedFlags(1) and stored 1 stays 1.
        TitleBarKt.titleBar(title, onCloseClick, this.$viewsTokenModifier, this.$showCloseButton, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
