/*
 * Serializable navigation route for the add-currency screen, with automatic exchange rates enabled
 * by default.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import kotlinx.serialization.Serializable

@Serializable
data class AddCurrencyScreen(
    val currencyId: String? = null,
    val isAutoExchangeRateEnabled : Boolean = true,
    val isBaseCurrency : Boolean = false
)
