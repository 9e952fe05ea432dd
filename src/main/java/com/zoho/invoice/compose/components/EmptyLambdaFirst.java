/*
 * An empty composable body shared through INSTANCE. It draws nothing and only lets Compose skip
 * its group when the flags and the composer permit.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyLambdaFirst implements Function2 {
    public static final EmptyLambdaFirst INSTANCE = new EmptyLambdaFirst();

    public EmptyLambdaFirst() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // For example, changed 2 passes the mask test, since 2 & 11 = 2. Either way, nothing is
        // emitted.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
    }
}
