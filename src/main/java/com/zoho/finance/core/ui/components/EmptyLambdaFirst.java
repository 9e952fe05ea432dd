/*
 * Emits no content and only calls skipToGroupEnd when the changed flags pass the mask test and
 * skipping is allowed. Its shared instance backs ComposableSingletonsEmpty.firstLambda.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyLambdaFirst implements Function2 {
    public static final EmptyLambdaFirst instance = new EmptyLambdaFirst();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
