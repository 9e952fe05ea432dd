/*
 * Hosts the currency screens in a navigation host and offers a guard that runs an action only when
 * the current destination differs from a given route. CurrencyNavHost remembers one
 * NavHostController per composition and hands it, with onBack and expanded, to
 * CurrencyNavGraphBuilder. It also passes four transition functions to the host. After the group
 * ends it registers a CurrencyNavHostRecomposer, which calls CurrencyNavHost again with the same
 * arguments when the runtime restarts this scope.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.material3.CurrencyEnterTransition;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.navigation.compose.NavHostKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class CurrencyNavHostKt {
    public static final void CurrencyNavHost(@Nullable Function0 onBack, @Nullable Object startDestination, boolean expanded, @Nullable Composer composer, int i) {
        Composer composerStartRestartGroup = composer.startRestartGroup(-545909055);
        if ((i & 14) == 0) {
            composerStartRestartGroup.changedInstance(onBack);
        }
        if ((i & 896) == 0) {
            composerStartRestartGroup.changed(expanded);
        }
        // The controller is remembered, so recompositions reuse the same back stack instead of
        // starting over.
        NavHostController navHostControllerRememberNavController = NavHostControllerKt.rememberNavController(new Navigator[0], composerStartRestartGroup, 8);
        NavHostKt.NavHost(navHostControllerRememberNavController, startDestination, null, null, null, null, (Function1) new CurrencyEnterTransition(2), (Function1) new LeftSlideOrExpenseItemsSelector(0), (Function1) new androidx.compose.material.CurrencyPopEnterTransition(3), (Function1) new RightSlideOrExpenseSelector(0), null, new CurrencyNavGraphBuilder(navHostControllerRememberNavController, onBack, expanded), composerStartRestartGroup, 920125512, 0, 1084);
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        // A restart callback is registered only when the runtime hands back a scope for this
        // group.
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new CurrencyNavHostRecomposer(onBack, startDestination, expanded, i));
        }
    }

    public static final void invokeIfRouteInactive(NavController navController, String targetRoute, Function0 action) {
        NavBackStackEntry currentBackStackEntry = navController.getCurrentBackStackEntry();
        NavDestination destination;
        String route;
        String baseRoute;
        // Compare only the route's base, without its query arguments.
        if (currentBackStackEntry == null || (destination = currentBackStackEntry.getDestination()) == null
                || (route = destination.getRoute()) == null || (baseRoute = StringsKt.substringBefore(route, "?", route)) == null) {
            baseRoute = "";
        }
        // The match is a case-sensitive substring test. With current route "edit_currency?id=5"
        // the base is "edit_currency", so target "currency" counts as active and the action is
        // skipped, while target "list" runs it.
        if (!StringsKt.contains(baseRoute, targetRoute, false)) {
            action.invoke();
        }
    }
}
