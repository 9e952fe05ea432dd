/*
 * Composable body that emits the warning-dialog drawable as an Icon with no modifier; it is a
 * stateless singleton shared through its static instance.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.runtime.Composer;

import com.zoho.invoice.compose.components.IconComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WarningDialogIcon implements Function2<Composer, Integer, Unit> {
    public static final WarningDialogIcon INSTANCE = new WarningDialogIcon();

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        int changed = num.intValue();
        // Emission is skipped only when the change flags masked with 11 equal 2 and the composer
        // is skipping.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            IconComponents.Icon(com.zoho.zsm.R.drawable.ic_zb_warning_dialog, null, null, null, composer, 0, 14);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
