/*
 * Draws the calendar icon as a composable body: a stateless singleton that Compose invokes with a
 * Composer and change flags, emitting one Icon sized to the 24dp dimension resource.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import com.zoho.invoice.compose.ComposeJvm;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.zoho.invoice.compose.components.IconComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CalendarIcon implements Function2<Composer, Integer, Unit> {
    public static final CalendarIcon INSTANCE = new CalendarIcon();

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        int changed = num.intValue();
        // Masked with 11, a value of 2 means nothing changed; only then, and only while the
        // composer is skipping, is the icon left out and the group skipped.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            IconComponents.Icon(com.zoho.zsm.R.drawable.zb_calendar_icon, ComposeJvm.size(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(com.zoho.zsm.R.dimen.zf_size_24dp, composer, 0)), null, null, composer, 0, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
