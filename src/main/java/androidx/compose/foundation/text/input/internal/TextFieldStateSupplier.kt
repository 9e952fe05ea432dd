/*
 * Supplies a result by switchIndex from the captured host. Index 0 makes a delegated call, and
 * index 1 resets the exchange-rate screen state to Initial and returns Unit. Any higher index
 * returns a new mutable state seeded with the host.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.runtime.mutableStateOf

import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModel
import com.zoho.invoice.modules.transactions.common.create.handlers.ShippingPartyInformationUI

import exchangerate.ExchangeRateScreenState

// Shared function object; switchIndex selects which body runs.
class TextFieldStateSupplier(val host: Any?, val switchIndex: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        return when (switchIndex) {
            0 -> CoreTextFieldSemanticsModifierNode.k(this.host as CoreTextFieldSemanticsModifierNode)
            1 -> {
                (this.host as CurrencyExchangeRateViewModel).screenState.value = ExchangeRateScreenState.Initial
                Unit
            }
            else -> mutableStateOf(this.host as ShippingPartyInformationUI)
        }
    }
}
