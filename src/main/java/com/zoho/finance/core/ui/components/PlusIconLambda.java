/*
 * Draws the ic_zf_plus_white drawable through CustomImage.Image inside a modifier sized by the
 * zf_core_16dp dimension, labelled with the captured content description. The drawable and size
 * are fixed here; only the description varies between instances.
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

public final class PlusIconLambda implements Function2 {
    public final String contentDescription;

    public PlusIconLambda(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips when the changed flags pass the mask test and the composer allows skipping,
        // keeping the prior image.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CustomImage.Image(R.drawable.ic_zf_plus_white, ComposeJvm.size(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_core_16dp, composer, 0)), null, null, this.contentDescription, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
