/*
 * Reacts to a conversion type choice by sending it to the view model and then mirroring it in UI
 * state.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.runtime.MutableIntState
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel

class ConversionTypeChangeHandler(
    private val viewModel: CurrencyCreationViewModel,
    private val selectedConversionType: MutableIntState
) : (Int) -> Unit {
    override fun invoke(conversionType: Int) {
        // Type 0 means multiplication; any other value, for example 1, is sent as isMultiplication
        // = false.
        viewModel.onEvent(
            event = events.CurrencyCreationEvent.ConversionTypeEvent(
                isMultiplication = conversionType == 0
            )
        )
        selectedConversionType.intValue = conversionType
    }
}
