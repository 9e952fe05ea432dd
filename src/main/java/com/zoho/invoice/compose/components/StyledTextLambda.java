/*
 * Composable body that shows the captured text through AmountText with its own background and text
 * colours, unless Compose lets the call be skipped.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledTextLambda implements Function2 {
    public final long $backgroundColor;
    public final long $textColor;
    public final String $text;

    public StyledTextLambda(String text, long backgroundColor, long textColor) {
        this.$text = text;
        this.$backgroundColor = backgroundColor;
        this.$textColor = textColor;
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
            // Only the text and the two colours differ between instances; every other argument is
            // a constant.
            AmountTextKt.AmountText(0, 0, 52, this.$backgroundColor, this.$textColor, composer, null, this.$text, false);
        }
    }
}
