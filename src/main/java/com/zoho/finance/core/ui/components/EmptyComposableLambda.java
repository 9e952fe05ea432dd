/*
 * Draws nothing; its only step is to call skipToGroupEnd when the changed flags pass the mask test
 * and the composer may skip. Its single shared instance backs
 * ComposableSingletonsHolder.contentLambda.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyComposableLambda implements Function2 {
    public static final EmptyComposableLambda instance = new EmptyComposableLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
