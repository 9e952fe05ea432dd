package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.runtime.State
import app.address3.AddressFragment
import com.zoho.invoice.model.common.CommonDetails

/**
 * Two small functions under one class, picked by [kind]: 0 is the row key of the currency list
 * (the key of the filtered currency map at the row's index); 1 tells whether a state is the one
 * typed in the dispatcher section of the address form ([captured] is that AddressFragment).
 */
class CurrencyItemKey<P, R>(private val captured: Any, private val kind: Int) : (P) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: P): R = when (kind) {
        0 -> {
            val currencies = (captured as State<Map<*, *>>).value
            (currencies.keys.elementAtOrNull(p as Int) ?: p) as R
        }
        else -> {
            val typedState = (captured as AddressFragment).dispatcherBinding?.stateAutocomplete?.text?.toString()
            ((p as CommonDetails).text == typedState) as R
        }
    }
}
