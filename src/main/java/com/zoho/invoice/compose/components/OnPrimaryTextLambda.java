/*
 * Composable content lambda that shows its text in the theme's onPrimary color at the zf_size_16sp
 * text size through TextComponentsKt.StyledText. When the changed flags report nothing new and the
 * composer is skipping, it skips its group and keeps the previous output.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnit;

import com.zoho.zsm.R;

import dimens.DimUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnPrimaryTextLambda implements Function2 {
    public final String text;

    public OnPrimaryTextLambda(String text, int i) {
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The changed argument masked with 11 equals 2 only when the caller reports the inputs
        // unchanged; together with getSkipping, this reuses the earlier result instead of drawing
        // again.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The color-scheme read sits in its own replace group, so the slot table keeps the
            // same shape on every pass.
            composer.startReplaceGroup(2140937751);
            long onPrimary_0d7_KjU = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnPrimary_0d7_KjU();
            composer.endReplaceGroup();
            TextUnit fontSize = TextUnit.box_impl(DimUtils.textUnitResource(composer, R.dimen.zf_size_16sp));
            TextComponentsKt.StyledText(this.text, null, null, onPrimary_0d7_KjU, fontSize, null, 0L, 0L, 0, false, composer, 0, 998);
        }
        return Unit.INSTANCE;
    }
}
