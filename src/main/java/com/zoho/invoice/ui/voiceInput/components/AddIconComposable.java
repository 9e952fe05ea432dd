/*
 * Draws a single decorative add icon whenever it is invoked. The shared INSTANCE is passed
 * wherever a Function2 taking a composer and changed flags is expected. Each call either skips or
 * emits one icon, sized by the zf_core_20dp dimension resource and tinted with the Black color
 * resource, with no content description.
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

public final class AddIconComposable implements Function2 {
    public static final AddIconComposable INSTANCE = new AddIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when the flags report no change and the composer allows skipping. The output reads
        // no field, so a recomposition could not draw anything different.
        if ((((Number) obj2).intValue() & 0x0B) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier mod = ComposeJvm.size(Modifier.Companion,
                    PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_core_20dp, composer, 0));
            long tint = ColorResources_androidKt.colorResource(R.color.Black, composer, 0);
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(
                    R.drawable.ic_zb_curved_add, composer, 0), null, mod, tint, composer, Painter.$stable | 0x30, 0);
        }
        // Returns Unit because the lambda runs for its effect on the composer, not for a value.
        return Unit.INSTANCE;
    }
}
