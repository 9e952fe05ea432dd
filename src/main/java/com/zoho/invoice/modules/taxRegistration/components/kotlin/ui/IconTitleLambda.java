/*
 * Unless the group is skipped, builds a remembered composable from IconTitleContentLambda with the
 * captured title and substate and passes it to ComposableWrappers.wrapContent.
 */
package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class IconTitleLambda implements Function2 {
    public final Integer $substate;
    public final String $title;

    public IconTitleLambda(String title, Integer substate) {
        this.$title = title;
        this.$substate = substate;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Same skip test as the other wrappers: only flags that reduce to 2 under mask 11 can
        // skip, and only while the composer is skipping.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposableWrappers.wrapContent((Function3) ComposableLambdaKt.rememberComposableLambda(-791527092, true, new IconTitleContentLambda(this.$title, this.$substate), composer, 54), composer, 6);
        }
        return Unit.INSTANCE;
    }
}
