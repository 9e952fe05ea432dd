/*
 * Draws the text of the captured ChipItem through CustomText.Text in the captured TextStyle. It
 * skips when the changed flags pass the mask test and the composer allows it.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledTextLambda implements Function2 {
    public final ChipItem textHolder;
    public final TextStyle style;

    public StyledTextLambda(ChipItem textHolder, TextStyle style) {
        this.textHolder = textHolder;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The text is read from the ChipItem while composing, not when this lambda is built.
            String text = this.textHolder.text;
            CustomText.Text(0, 0, 510, 0L, 0L, 0L, composer, null, this.style, null, null, text);
        }
        return Unit.INSTANCE;
    }
}
