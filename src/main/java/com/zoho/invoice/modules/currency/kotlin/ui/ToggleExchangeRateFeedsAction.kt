/*
 * Flips the exchange-rate-feeds setting: it sends the negated state to the view model, stores a
 * negation in prefs and in the view model's flag, then closes the warning dialog.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyListViewModel

class ToggleExchangeRateFeedsAction(private val viewModel: CurrencyListViewModel, private val isExchangeRateFeedsEnabled: State<Boolean>, private val showWarningDialogState: MutableState<Boolean>) :
    () -> Unit {
    override operator fun invoke() {
        val isCurrentlyEnabled = !isExchangeRateFeedsEnabled.value
        viewModel.updateExchangeRateFeeds(isCurrentlyEnabled)
        // The state is read again after the update call, so prefs get whatever it holds at that
        // point.
        val isCurrentlyDisabled = !isExchangeRateFeedsEnabled.value
        viewModel.prefs.setExchangeRateFeedsEnabled(isCurrentlyDisabled)
        viewModel.mutableIsExrateEnabled.value = isCurrentlyDisabled
        showWarningDialogState.value = false
    }
}
