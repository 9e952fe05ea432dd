/*
 * Draws the captured drawable resource through CustomImage.Image, labelled with the captured
 * content description, with null passed for the three arguments between them. It skips when the
 * changed flags pass the mask test and the composer allows it.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconDrawableLambda implements Function2 {
    public final int drawableRes;
    public final String contentDescription;

    public IconDrawableLambda(int drawableRes, String contentDescription) {
        this.drawableRes = drawableRes;
        this.contentDescription = contentDescription;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CustomImage.Image(this.drawableRes, null, null, null, this.contentDescription, composer, 0, 14);
        }
        return Unit.INSTANCE;
    }
}
