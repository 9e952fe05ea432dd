/*
 * Draws a circular progress indicator with the black color resource and the zf_core_3dp dimension,
 * resolving both through the composer on each composition. One shared instance backs
 * ComposableSingletonsIcons.progressIndicatorLambda.
 */
package com.zoho.finance.core.ui.components;

import com.zoho.invoice.compose.ComposeJvm;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.zoho.zsm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CircularProgressLambda implements Function2 {
    public static final CircularProgressLambda instance = new CircularProgressLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the changed flags pass the mask test and the composer allows skipping, the previous
        // output is kept and nothing is drawn again.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeJvm.CircularProgressIndicator(null, ColorResources_androidKt.colorResource(R.color.black, composer, 0), PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_core_3dp, composer, 0), 0L, 0, 0.0f, composer, 0, 57);
        }
        return Unit.INSTANCE;
    }
}
