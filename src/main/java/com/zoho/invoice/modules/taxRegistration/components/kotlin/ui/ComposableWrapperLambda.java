/*
 * Composable wrapper that runs the captured content unless the composer allows this group to be
 * skipped.
 */
package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapperLambda implements Function2 {
    public final Function2<Composer, Integer, Unit> $content;

    public ComposableWrapperLambda(Function2<? super Composer, ? super Integer, Unit> function2) {
        this.$content = (Function2<Composer, Integer, Unit>) function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Mask 11 keeps the values 1, 2 and 8, and only a result of 2 permits skipping. Flags 2
        // may skip, while flags 3 or 10 always run the content, which is invoked with flags 0.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            this.$content.invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
