/*
 * Draws a right-arrow icon through the same pattern as the other icon lambdas. A shared stateless
 * INSTANCE is invoked with a composer and changed flags. It emits one icon sized by the
 * zf_core_20dp dimension resource and tinted with the Black color resource, or skips when nothing
 * changed.
 */
package com.zoho.invoice.ui.voiceInput.components;

import com.zoho.invoice.compose.ComposeJvm;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.zoho.zsm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArrowRightIconComposable implements Function2 {
    public static final ArrowRightIconComposable INSTANCE = new ArrowRightIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skipping is possible because the icon depends only on resources, so unchanged flags mean
        // an identical result.
        if ((((Number) obj2).intValue() & 0x0B) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier mod = ComposeJvm.size(Modifier.Companion,
                    PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_core_20dp, composer, 0));
            long tint = ColorResources_androidKt.colorResource(R.color.Black, composer, 0);
            // A null content description leaves the arrow out of accessibility announcements.
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(
                    R.drawable.ic_arrow_right, composer, 0), null, mod, tint, composer, Painter.$stable | 0x30, 0);
        }
        return Unit.INSTANCE;
    }
}
