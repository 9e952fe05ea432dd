package com.zoho.invoice.modules.currency.kotlin.ui

import kotlinx.serialization.Serializable

/** Navigation route of a currency's exchange rate list. */
@Serializable
data class ExchangeRateListRoute(
    val currencyId: String? = null,
    val currencyCode: String? = null,
)

/** The exchange rate list route under the name its navigators use. */
typealias CurrencyRoute2 = ExchangeRateListRoute

/** Navigation route of the add / edit currency form; no id means a new currency. */
@Serializable
data class CurrencyBuilderRoute(
    val currencyId: String? = null,
    val isViewMode: Boolean = false,
    val showExchangeRateLayout: Boolean = false,
)
