/*
 * Composable body that draws an ActionButton with the captured text, colour and font size, unless
 * the flags and the composer allow a skip.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextUnitLambda implements Function2 {
    public final long $color;
    public final TextUnit $fontSize;
    public final String $text;

    public TextUnitLambda(String text, long color, TextUnit fontSize) {
        this.$text = text;
        this.$color = color;
        this.$fontSize = fontSize;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only text, colour and font size vary between instances; both trailing ints are fixed
            // at 0.
            ActionButton.ActionButton(this.$text, this.$color, this.$fontSize, composer, 0, 0);
        }
    }
}
