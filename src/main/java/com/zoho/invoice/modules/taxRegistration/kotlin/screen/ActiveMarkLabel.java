/*
 * Stateless composable shared through a single INSTANCE. It draws the "mark active" overflow-menu
 * label as start-aligned styled text, reading the string resource in each composition.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;

import com.zoho.invoice.compose.components.TextComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActiveMarkLabel implements Function2<Composer, Integer, Unit> {
    public static final ActiveMarkLabel INSTANCE = new ActiveMarkLabel();

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        // It captures nothing, so when the flags show no change and skipping is allowed, the label
        // is left as it is.
        if ((((Integer) num).intValue() & 11) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // Only the text, the start alignment and the composer are given explicitly here.
            TextComponents.StyledText(StringResources_androidKt.stringResource(com.zoho.zsm.R.string.tax_registration_overflow_mark_active, composer2, 0), null, TextAlign.box_impl(TextAlign.Companion.getStart_e0LSkKk()), 0L, null, null, 0L, 0L, 0, false, composer2, 0, 1018);
        }
        return Unit.INSTANCE;
    }
}
