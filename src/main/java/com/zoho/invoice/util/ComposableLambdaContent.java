/*
 * Adapts a ComposableLambda to a typed Function2 and runs it inside the caller's composition,
 * skipping it when Compose reports no change.
 */
package com.zoho.invoice.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Calls the wrapped composable lambda with a changed mask of 0.
public final class ComposableLambdaContent implements Function2 {

    public final Function2<Composer, Integer, Unit> content;

    public ComposableLambdaContent(ComposableLambda content) {
        // The double cast is unchecked, so a lambda expecting other argument types fails only when
        // it is invoked.
        this.content = (Function2<Composer, Integer, Unit>) (Function2) content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $changed = ((Number) p2).intValue();
        // Bits under mask 11 equal to 2, with skipping allowed, mean the previous output is
        // reused.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // 0 signals no known change, so the inner lambda decides for itself whether to skip.
            Integer idx = 0;
            content.invoke($composer, idx);
        }
        return Unit.INSTANCE;
    }
}
