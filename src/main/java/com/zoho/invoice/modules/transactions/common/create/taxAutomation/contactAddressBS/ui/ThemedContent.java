/*
 * Wraps a composable lambda so it runs only when the composer is not skipping unchanged content.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContent implements Function2 {

    public final Function2<Composer, Integer, Unit> content;

    public ThemedContent(Function2<? super Composer, ? super Integer, Unit> content) {
        this.content = (Function2<Composer, Integer, Unit>) content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The changed value 2 with a skipping composer skips the group; any other masked result
        // runs the content.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The inner content always receives 0, so it cannot use the outer flags to skip.
            Integer changed = 0;
            this.content.invoke(composer, changed);
        }
        return Unit.INSTANCE;
    }

}
