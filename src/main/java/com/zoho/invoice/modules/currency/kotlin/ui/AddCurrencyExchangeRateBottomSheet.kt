/*
 * Type-safe navigation route for the add-exchange-rate bottom sheet; every argument is optional.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import kotlinx.serialization.Serializable

@Serializable
data class AddCurrencyExchangeRateBottomSheet(
    val currencyId : String? = null,
    val currencyCode : String? = null,
    val currentExchangeRateDate : String? = null,
    val isEdit : Boolean = false
)
