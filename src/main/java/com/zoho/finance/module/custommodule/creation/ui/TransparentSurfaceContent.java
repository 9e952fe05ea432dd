/*
 * Shows a LoadingView on a transparent background, with no state of its own.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

import com.zoho.finance.core.ui.components.LoadingViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransparentSurfaceContent implements Function2<Composer, Integer, Unit> {
    /**
     * Being stateless, one shared instance serves every use.
     */
    public static final TransparentSurfaceContent INSTANCE = new TransparentSurfaceContent();

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // With masked flags of 2 and skipping allowed the loading view is not redrawn.
        if ((num & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LoadingViewKt.LoadingView(null, Color.Companion.getTransparent_0d7_KjU(), composer, 432, 1);
        }
        return Unit.INSTANCE;
    }
}
