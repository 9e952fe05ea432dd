/*
 * Called with a composer and changed flags. It either skips the group or composes the subscription
 * navigation host with a nav controller kept across recompositions.
 */
package com.zoho.invoice.settings.subscription2.activities;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import com.zoho.invoice.settings.subscription2.navigation.InAppSubscribeNavHostKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The content inside the app theme: the subscription navigation host with a remembered nav
 * controller and the activity's view model.
 */
public final class NewSubscriptionNavLambda implements Function2 {
    public final NewSubscriptionActivity activity;

    public NewSubscriptionNavLambda(NewSubscriptionActivity newSubscriptionActivity) {
        this.activity = newSubscriptionActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the changed flags and the composer both allow skipping, the host keeps its last
        // composition.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Remembered, so every recomposition reuses one controller and its back stack.
            NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0);
            // The view model comes from the activity, so every page of the host works on the same
            // instance.
            InAppSubscribeNavHostKt.InAppSubscribeNavHost(navController, this.activity.getViewModel(), composer, 72);
        }
        return Unit.INSTANCE;
    }
}
