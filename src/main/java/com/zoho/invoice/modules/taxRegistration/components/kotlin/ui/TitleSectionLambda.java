/*
 * Unless skipped, wraps a remembered FieldRowLambda holding the title, subtitle and click callback
 * in ComposableWrappers.wrapContent.
 */
package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TitleSectionLambda implements Function2 {
    public final Function0<Unit> $onClick;
    public final String $subtitle;
    public final String $title;

    public TitleSectionLambda(String title, String subtitle, Function0<Unit> onClick) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the flags under mask 11 equal 2 and the composer is skipping. Flags 10
        // give 10 and always compose.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposableWrappers.wrapContent((Function3) ComposableLambdaKt.rememberComposableLambda(-1001335650, true, new FieldRowLambda(this.$title, this.$subtitle, this.$onClick), composer, 54), composer, 6);
        }
        return Unit.INSTANCE;
    }
}
