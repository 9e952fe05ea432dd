package com.zoho.invoice.modules.currency.kotlin.viewModel

import androidx.annotation.StringRes

/** The rate as the form holds it: the typed rate and the date it takes effect (yyyy-MM-dd). */
data class ExchangeRateEntry(
    val rate: String? = null,
    val effectiveDate: String? = null,
)

/** State of the add / edit exchange rate sheet. */
data class AddExchangeRateUiState(
    val selectedDate: String = "",
    val exchangeRate: ExchangeRateEntry? = null,
    val isFetchingRate: Boolean = false,
    val isSaveEnabled: Boolean = false,
    val isReadOnly: Boolean = false,
    val isSaved: Boolean = false,
)

/** Field errors of the sheet: no date picked, or the rate's message (0 when the rate is fine). */
data class ExchangeRateValidationState(
    val hasDateError: Boolean = false,
    @StringRes val rateErrorResId: Int = 0,
)
