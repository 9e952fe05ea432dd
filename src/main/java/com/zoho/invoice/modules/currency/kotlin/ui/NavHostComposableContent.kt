package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class NavHostComposableContent(
    private val navController: NavHostController,
    private val onBack: () -> Unit
) : @Composable (
    AnimatedContentScope, NavBackStackEntry
) -> Unit
{
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Closing pops this page, while onBack is passed through unchanged for the list screen to
        // call.
        CurrencyListScreen(
            navController = navController,
            onClosePage = { popCurrentPageAndNavigateBack(navController) },
            navigateToCreateCurrencyRoute = NavigateToCurrencyRouteAction(navController),
            navigateToSettingsRoute = { navigateToSettingsRoute(navController) },
            onBack = onBack
        )
    }
}
