/*
 * Composable content lambda that renders its stored text with TextComponentsKt.LabelText at the
 * zf_size_18sp text size; all other LabelText arguments are fixed.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnit;

import com.zoho.zsm.R;

import dimens.DimUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLabelLambda implements Function2 {
    public final String text;

    public TextLabelLambda(String text) {
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Rendering is skipped when the changed argument masked with 11 equals 2 and the composer
        // is skipping, which keeps the previously shown text.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextComponentsKt.LabelText(1, 100663296, 238, 0L, 0L, 0L, composer, null, null, null, TextUnit.box_impl(DimUtils.textUnitResource(composer, R.dimen.zf_size_18sp)), this.text);
        }
        return Unit.INSTANCE;
    }
}
