/*
 * Holds the arguments of the add / edit currency screen and composes it on invocation, handing the
 * stored nav controller, currency id, data-exists flag, rate flag and back action straight to
 * AddCurrencyScreen.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel

class AddCurrencyScreenDestination(
    private val navController: NavHostController,
    model: CurrencyCreationViewModel,
    private val currencyId: String,
    private val areDataExists: Boolean,
    private val fxRateEnabled: Boolean,
    private val onBackPress: BackOrPopAction
) {
    @Composable
    operator fun invoke() {
        AddCurrencyScreen(navController, currencyId, areDataExists, fxRateEnabled, onBackPress)
    }
}
