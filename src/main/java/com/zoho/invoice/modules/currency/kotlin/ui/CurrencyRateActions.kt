package com.zoho.invoice.modules.currency.kotlin.ui

/** Opens the add-exchange-rate form of a currency, given its id and code. */
typealias CurrencyRateActions = (String, String) -> Unit
