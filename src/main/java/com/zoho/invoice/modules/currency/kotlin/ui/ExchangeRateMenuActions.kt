package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.runtime.MutableState
import com.zoho.finance.module.custommodule.navigation.NavigateActionLambda
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateData

/** The rate menu's Edit: closes the menu and opens the rate's form with the currency id and the rate's date. */
fun editExchangeRateAction(currencyId: String, exchangeRateData: ExchangeRateData, onDismiss: () -> Unit, onEdit: (String, String) -> Unit) {
    onDismiss()
    onEdit(currencyId, exchangeRateData.effectiveDate.orEmpty())
}

/** The rate menu's Delete: closes the menu, then asks for confirmation. */
fun dismissMenuAndShowDelete(onDismiss: () -> Unit, showDeleteDialog: MutableState<Boolean>) {
    onDismiss()
    showDeleteDialog.value = true
}

/** Opens the edit sheet of a rate of the currency [currencyCode], given the currency id and the rate's date. */
class ExchangeRateRouteAction(
    private val navigator: NavigateActionLambda,
    private val currencyCode: String,
) : (String, String) -> Unit {
    override fun invoke(currencyId: String, exchangeRateDate: String) {
        navigator(currencyId, currencyCode, exchangeRateDate)
    }
}
