package com.zoho.invoice.modules.currency.kotlin.ui

import com.zoho.invoice.modules.currency.kotlin.viewModel.ExchangeRateCreationViewModel
import exchangerate.RateActions

/**
 * Input filter that only allows numeric values with at most one decimal point.
 * Commas are treated as decimal points; any other non-numeric characters are ignored
 * and only the first '.' is accepted.
 *
 * @property exchangeRateCreationViewModel The view model used to update the exchange rate.
 */
class RateInputFilter(
    private val exchangeRateCreationViewModel: ExchangeRateCreationViewModel
) : (String) -> Unit {

    override fun invoke(rate: String) {
        val normalized = rate.replace(',', '.')
        var hasDecimalPoint = false
        // Example: "1,2.3a4" becomes "1.234", since the comma becomes the first point and the
        // later '.' and 'a' are dropped.
        val filtered = buildString {
            normalized.forEach { char ->
                when {
                    char.isDigit() -> {
                        append(char)
                    }

                    // Only the first point after comma conversion is kept, so the result parses as
                    // one decimal number.
                    char == '.' && !hasDecimalPoint -> {
                        append(char)
                        hasDecimalPoint = true
                    }
                }
            }
        }
        // An empty string is still sent, so clearing the field reaches the view model.
        exchangeRateCreationViewModel.handleAction(RateActions.RateUpdateAction(filtered))
    }
}
