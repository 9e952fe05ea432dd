/*
 * Restart lambda that StatusBadge.TextOrImageBadge registers through its ScopeUpdateScope. It
 * holds the same five badge arguments and the caller's changed flags, so the badge can be
 * recomposed on its own. When invoked with a Composer it calls TextOrImageBadge again with those
 * values and ignores its second argument.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BadgeLambda implements Function2 {
    public final boolean hasText;
    public final String text;
    public final int colorRes;
    public final long textColor;
    public final int imageRes;
    public final int changedFlags;

    public BadgeLambda(boolean hasText, String text, int colorRes, long textColor, int imageRes, int changedFlags) {
        this.hasText = hasText;
        this.text = text;
        this.colorRes = colorRes;
        this.textColor = textColor;
        this.imageRes = imageRes;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is set on the stored flags before updateChangedFlags, so the rerun counts as
        // forced rather than skippable.
        StatusBadge.TextOrImageBadge(this.hasText, this.text, this.colorRes, this.textColor, this.imageRes, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
