package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.zoho.invoice.modules.currency.kotlin.viewModel.ExchangeRateCreationViewModel

/**
 * Handles clearing focus and hiding the keyboard, then passes the rate to the view model.
 *
 * @property focusManager The focus manager to clear focus.
 * @property keyboardController The keyboard controller to hide the keyboard.
 * @property exchangeRateCreationViewModel The view model to update the rate.
 * @property rate The rate string to update.
 */
class ClearFocusAction(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val exchangeRateCreationViewModel: ExchangeRateCreationViewModel,
    private val rate: String
): () -> Unit {
    override fun invoke() {
        // Focus is cleared before the rate is sent, so the field has stopped editing when the view
        // model updates.
        focusManager.clearFocus()
        keyboardController?.hide()
        // The rate is the value captured at construction, not the field's value at call time.
        exchangeRateCreationViewModel.updateRate(rate)
    }
}
