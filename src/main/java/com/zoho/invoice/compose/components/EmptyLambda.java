/*
 * A stateless composable body, reached through INSTANCE, that emits nothing. Its only work is to
 * skip to the end of its group when the flags and the composer allow.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyLambda implements Function2 {
    public static final EmptyLambda INSTANCE = new EmptyLambda();

    public EmptyLambda() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Otherwise it returns without emitting anything, so the group stays empty.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
    }
}
