/*
 * Navigation destination content that draws the currency list screen. It passes along the shared
 * nav controller and the back callback, and wraps the controller in a route action for
 * exchange-rate clicks.
 */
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
    // Both the animation scope and the back stack entry are ignored, so the list screen receives
    // no route arguments.
    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // onBack is passed through unchanged for the list screen to call.
        CurrencyListScreen(
            navController = navController,
            onViewExchangeRateClick = NavigateToCurrencyRouteAction(navController),
            onBack = onBack
        )
    }
}
