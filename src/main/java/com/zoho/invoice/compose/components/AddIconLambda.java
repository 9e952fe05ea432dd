/*
 * A stateless composable body, reached through INSTANCE, that draws the add drawable with
 * IconComponent, skipping the work when Compose permits.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddIconLambda implements Function2 {
    public static final AddIconLambda INSTANCE = new AddIconLambda();

    public AddIconLambda() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // With changed 6, 6 & 11 = 2, so it skips if getSkipping is true. With changed 1, the
        // result is 0 and the icon is always drawn.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconComponents.IconComponent(com.zoho.zsm.R.drawable.ic_zb_add, null, null, null, composer, 0, 14);
        }
    }
}
