/*
 * Function2 that, given a Composer, calls DropdownMenusKt.dropdownMenuItemWithIcon with the two
 * modifiers, color, text, optional icon resource and click action it captured. The changed flags
 * pass through updateChangedFlags with bit 0 set. The default flags pass unchanged, so the callee
 * can tell which parameters were left at their defaults. The second invoke argument is unused.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableTextLambda implements Function2 {
    public final Modifier modifier;
    public final Modifier contentModifier;
    public final long color;
    public final String text;
    /**
     * Nullable icon resource id, forwarded exactly as given; null is passed on rather than
     * replaced here.
     */
    public final Integer iconRes;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public ClickableTextLambda(Modifier modifier, Modifier contentModifier, long color, String text, Integer iconRes, Function0 onClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.color = color;
        this.text = text;
        this.iconRes = iconRes;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        DropdownMenusKt.dropdownMenuItemWithIcon(this.modifier, this.contentModifier, this.color, this.text, this.iconRes, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
