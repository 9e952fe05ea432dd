/*
 * Draws the captured string through ComposeJvm.Text. Color and size are looked up from resources
 * during composition rather than stored, so instances differ only in their text, and drawing is
 * skipped when the changed flags pass the mask test and the composer allows it.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.runtime.Composer;
import com.zoho.invoice.compose.ComposeJvm;
import androidx.compose.ui.res.ColorResources_androidKt;

import com.zoho.zsm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WhiteTextLambda implements Function2 {
    public final String text;

    public WhiteTextLambda(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // White text whose font size is the dimension resource read as sp; the other arguments
            // keep their defaults through the default mask.
            ComposeJvm.Text(this.text, null, ColorResources_androidKt.colorResource(R.color.zf_core_white, composer, 0), null,
                    SpResources.dimenToSp(composer, R.dimen.zf_size_15dp), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262122);
        }
        return Unit.INSTANCE;
    }
}
