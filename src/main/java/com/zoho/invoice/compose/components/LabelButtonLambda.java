/*
 * Function2 that, given a Composer, redraws LazySpacerKt.LabelButton from the button settings,
 * nested content lambda and click action it captured. The changed flags reach LabelButton with bit
 * 0 set through updateChangedFlags, and the default flags are passed as stored. This lets
 * LabelButton tell which arguments were left at their defaults. The invoke's second argument is
 * not used.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelButtonLambda implements Function2 {
    public final Modifier modifier;
    public final long textColor;
    public final String text;
    public final boolean enabled;
    public final Alignment.Horizontal horizontalAlignment;
    public final String label;
    /**
     * Nested composable content, handed to LabelButton as is; this class never invokes it itself.
     */
    public final Function2 content;
    /**
     * Click action forwarded to LabelButton; nothing here calls it, so it runs only if LabelButton
     * does.
     */
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public LabelButtonLambda(Modifier modifier, long textColor, String text, boolean enabled, Alignment.Horizontal horizontalAlignment, String label, Function2 content, Function0 onClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.textColor = textColor;
        this.text = text;
        this.enabled = enabled;
        this.horizontalAlignment = horizontalAlignment;
        this.label = label;
        this.content = content;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        LazySpacerKt.LabelButton(this.modifier, this.textColor, this.text, this.enabled, this.horizontalAlignment, this.label, this.content, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
