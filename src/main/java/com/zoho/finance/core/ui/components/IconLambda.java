/*
 * Draws the drawable, color filter and content description held by the captured IconData through
 * CustomImage.Image. The image sits inside a modifier sized by the zf_core_20dp dimension, which
 * is resolved from resources on every composition that is not skipped.
 */
package com.zoho.finance.core.ui.components;

import com.zoho.invoice.compose.ComposeJvm;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.zoho.zsm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final IconData iconData;

    public IconLambda(IconData iconData) {
        this.iconData = iconData;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = ComposeJvm.size(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_core_20dp, composer, 0));
            // The fields are read from iconData while composing, so the image reflects the values
            // the IconData holds at draw time, not at construction.
            IconData iconData = this.iconData;
            CustomImage.Image(iconData.drawableRes, modifier, null, iconData.colorFilter, iconData.contentDescription, composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
