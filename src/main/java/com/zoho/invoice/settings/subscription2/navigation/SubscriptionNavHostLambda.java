/*
 * Composable that lays out the subscription flow as a Material 3 Scaffold: FooterButtonContent
 * fills the top bar and NavHostContent fills the body. The nav controller and view model go only
 * to the body, so the top bar depends on the three shared states alone. Each slot is wrapped as a
 * remembered composable lambda before it reaches Scaffold.
 */
package com.zoho.invoice.settings.subscription2.navigation;

import com.zoho.invoice.compose.ComposeJvm;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;

import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SubscriptionNavHostLambda implements Function2 {

    /**
     * These states are held across recompositions; writing a new value to any of them recomposes
     * the slots that read it.
     */
    public final MutableState<String> $titleState;
    public final MutableState<Function0<Unit>> $backClickState;
    public final MutableState<Function3<RowScope, Composer, Integer, Unit>> $actionsState;
    public final NavHostController $navController;
    public final InAppSubscribeViewModel $viewModel;

    public SubscriptionNavHostLambda(final MutableState mutableState, final MutableState mutableState2, final MutableState mutableState3, final NavHostController navHostController, final InAppSubscribeViewModel inAppSubscribeViewModel) {
        $titleState = mutableState;
        $backClickState = mutableState2;
        $actionsState = mutableState3;
        $navController = navHostController;
        $viewModel = inAppSubscribeViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        // A masked value of 2 means no argument changed; together with a skipping composer, the
        // whole scaffold is left as it was.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The same three mutable states go to both the top bar and the nav host, so destinations
        // can set the title, back handler and actions the bar shows; 509 marks the omitted
        // parameters as defaulted.
        // The two contents are composable classes, not function objects: each slot is a lambda
        // that calls one.
        FooterButtonContent topBar = new FooterButtonContent(this.$titleState, this.$backClickState, this.$actionsState);
        NavHostContent body = new NavHostContent(this.$backClickState, this.$titleState, this.$actionsState, this.$navController, this.$viewModel);
        // The adapters return Unit to fit the Function2 and Function3 shapes Scaffold expects; the
        // body slot passes the scaffold's PaddingValues unchanged to NavHostContent.
        Function2<Composer, Integer, Unit> topBarSlot = (c, changed) -> { topBar.invoke(c, changed); return Unit.INSTANCE; };
        Function3<PaddingValues, Composer, Integer, Unit> bodySlot = (padding, c, changed) -> { body.invoke(padding, c, changed); return Unit.INSTANCE; };
        // Each slot is remembered under its own fixed key, so Scaffold receives the same lambda
        // instances; the fresh topBarSlot and bodySlot objects from this call are given to those
        // remembered lambdas, which then run them.
        ComposeJvm.Scaffold(null, (Function2) ComposableLambdaKt.rememberComposableLambda(1525993298, true, topBarSlot, composer, 54), null, null, null, 0, 0L, 0L, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1865290845, true, bodySlot, composer, 54), composer, 805306416, 509);
        return Unit.INSTANCE;
    }
}
