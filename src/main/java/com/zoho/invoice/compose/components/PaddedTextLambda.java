/*
 * Captures the arguments of one ZIButton call so that Compose can call it again with the same
 * text, colours, padding, font size and click handler. The flags given to invoke are ignored in
 * favour of the captured word.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.unit.TextUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaddedTextLambda implements Function2 {
    public final long $backgroundColor;
    public final long $borderColor;
    public final int $changed;
    /**
     * The font size is held as a TextUnit object, while every colour is held as a raw long.
     */
    public final TextUnit $fontSize;
    public final Function0 $onButtonClick;
    public final PaddingValues $padding;
    public final String $text;
    public final long $textColor;

    public PaddedTextLambda(String text, long textColor, PaddingValues padding, long backgroundColor, long borderColor, TextUnit fontSize, Function0 onButtonClick, int changed) {
        this.$text = text;
        this.$textColor = textColor;
        this.$padding = padding;
        this.$backgroundColor = backgroundColor;
        this.$borderColor = borderColor;
        this.$fontSize = fontSize;
        this.$onButtonClick = onButtonClick;
        this.$changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The captured flag word gets its lowest bit set before updateChangedFlags; for example, 0
        // becomes 1. Every other argument goes to ZIButton exactly as captured.
        ZIButton.ZIButton(this.$text, this.$textColor, this.$padding, this.$backgroundColor, this.$borderColor, this.$fontSize, this.$onButtonClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
    }
}
