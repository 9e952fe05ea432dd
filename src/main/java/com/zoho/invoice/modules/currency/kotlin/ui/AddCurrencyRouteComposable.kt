/*
 * Builds the content of the currency builder navigation destination by decoding the typed
 * CurrencyBuilderRoute from the back stack entry and handing its values to AddCurrencyScreen.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

/**
 * Returns a lambda instead of drawing UI, matching the content signature of a navigation
 * composable destination; a null currencyId becomes an empty string.
 */
internal fun AddCurrencyRouteComposable(
    navHostController: NavHostController,
    onDone: () -> Unit,
    isEditMode: Boolean
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val route = entry.toRoute<CurrencyBuilderRoute>()
    val currencyId = route.currencyId.orEmpty()
    val isViewMode = route.isViewMode
    val showExchangeRateLayout = route.showExchangeRateLayout
    val backOrPopAction = BackOrPopAction(navHostController, onDone, isEditMode)

    AddCurrencyScreen(
        navController = navHostController,
        currencyId = currencyId,
        areDataExists = isViewMode,
        fxRateEnabled = showExchangeRateLayout,
        onBackPress = backOrPopAction
    )
}
