package uistate

import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseLineItemData

/** What the expense items sheet shows: the line items and the currency their amounts are in. */
data class ExpenseItemsUiState(
    val lineItems: List<ExpenseLineItemData>? = null,
    val baseCurrencyCode: String = "",
    val currencySymbol: String = "",
)
