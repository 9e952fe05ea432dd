/*
 * Draws a walkthrough title from a string resource id that is passed in on each call. The text is
 * white and sized by the zf_size_20sp dimension, converted to sp and boxed as a text unit. The
 * resource id feeds both the skip check and the string lookup.
 */
package com.zoho.invoice.ui.voiceInput.components.walkthrough;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.finance.core.ui.components.SpResources;
import com.zoho.finance.core.ui.components.TextComposables;
import com.zoho.invoice.compose.ComposeJvm;
import com.zoho.zsm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class WalkthroughTitleComposable implements Function3 {
    public static final WalkthroughTitleComposable INSTANCE = new WalkthroughTitleComposable();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int titleRes = ((Number) obj).intValue();
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // When the caller left the id's change bits unset, the composer compares titleRes with the
        // last call and records 4 for changed or 2 for unchanged.
        if ((changed & 0x0E) == 0) {
            changed |= composer.changed(titleRes) ? 4 : 2;
        }
        // Skips only when the masked flags equal 18 and the composer is skipping. For example,
        // changed 2 gives 2 & 0x5B = 2, so the title is drawn.
        if ((changed & 0x5B) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passing changed & 0x0E forwards the id's change bits to stringResource, so the
            // lookup sees the same change state computed above.
            TextComposables.Text(StringResources_androidKt.stringResource(titleRes, composer, changed & 0x0E),
                    null, null,
                    ColorResources_androidKt.colorResource(R.color.white, composer, 0),
                    ComposeJvm.boxTextUnit(SpResources.dimenToSp(composer, R.dimen.zf_size_20sp)),
                    null, 0L, 0L, null, null, 0, composer, 0, 0, 2022);
        }
        return Unit.INSTANCE;
    }
}
