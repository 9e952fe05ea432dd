/*
 * A stateless composable body, shared through INSTANCE, that draws the add icon through
 * IconComponent unless Compose lets it skip.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddIconAltLambda implements Function2 {
    public static final AddIconAltLambda INSTANCE = new AddIconAltLambda();

    public AddIconAltLambda() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skips only when changed & 11 equals 2 and the composer allows skipping. For example,
        // changed 2 gives 2 & 11 = 2 and may skip, while changed 0 gives 0 and always draws.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconComponents.IconComponent(com.zoho.zsm.R.drawable.ic_zb_add, null, null, null, composer, 0, 14);
        }
    }
}
