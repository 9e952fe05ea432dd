/*
 * Unless the group can be skipped, wraps a remembered NumberedHeaderContentLambda, built from the
 * title, index and subtitle, in ComposableWrappers.wrapContent.
 */
package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NumberedHeaderLambda implements Function2 {
    public final int $index;
    public final String $subtitle;
    public final String $title;

    public NumberedHeaderLambda(String title, int index, String subtitle) {
        this.$title = title;
        this.$index = index;
        this.$subtitle = subtitle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the flags reduce to 2 under mask 11 and the composer reports skipping.
        // For example, flags 2 may skip, while flags 0 always compose.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposableWrappers.wrapContent((Function3) ComposableLambdaKt.rememberComposableLambda(614771957, true, new NumberedHeaderContentLambda(this.$title, this.$index, this.$subtitle), composer, 54), composer, 6);
        }
        return Unit.INSTANCE;
    }
}
