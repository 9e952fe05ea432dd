/*
 * Binds a currency id and code into a no-argument callback that passes both to addManualCurrency.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

class AddManualCurrencyAction(
    private val addManualCurrency: CurrencyRateActions,
    private val currencyId: String,
    private val currencyCode: String
) :
    () -> Unit {
    override operator fun invoke() {
        addManualCurrency(currencyId, currencyCode)
    }
}
