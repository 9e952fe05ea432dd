package com.zoho.invoice.modules.currency.kotlin.viewModel

import com.zoho.invoice.modules.transactions.common.create.handlers.TaxExemptionHandler
import uistate.ExchangeRateScreenState

/**
 * Dispatches on id: any nonzero id reads the tax selector from a TaxExemptionHandler
 * binding, while zero resets a CurrencyExchangeRateViewModel screen to Idle.
 */
class CurrencyViewModelAction(private val client: Any, private val id: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        if (this.id != 0) {
            val client = (this.client as TaxExemptionHandler).taxExemptionBinding
            // Returns null rather than failing when the binding is absent.
            if (client == null) return null
            val taxselector = client.taxSelector
            return taxselector
        }
        val currencyExchangeRateViewModel = this.client as CurrencyExchangeRateViewModel
        currencyExchangeRateViewModel.screenState.value = ExchangeRateScreenState.Idle
        return Unit
    }

}
