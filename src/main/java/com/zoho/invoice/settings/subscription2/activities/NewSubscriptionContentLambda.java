/*
 * Root composable content for NewSubscriptionActivity: it wraps a NewSubscriptionNavLambda for
 * that activity in AppTheme, and skips all work when the changed mask reports no change and the
 * composer can skip.
 */
package com.zoho.invoice.settings.subscription2.activities;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.AppThemeKt;

public final class NewSubscriptionContentLambda implements Function2 {
    public final NewSubscriptionActivity activity;

    public NewSubscriptionContentLambda(NewSubscriptionActivity newSubscriptionActivity) {
        this.activity = newSubscriptionActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // rememberComposableLambda keeps a single lambda under a fixed key across
            // recompositions, so AppTheme receives the same content object each time; AppTheme's
            // first argument is fixed at false.
            AppThemeKt.AppTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-1287365983, true, new NewSubscriptionNavLambda(this.activity), composer, 54), composer, 48);
        }
        return Unit.INSTANCE;
    }
}
