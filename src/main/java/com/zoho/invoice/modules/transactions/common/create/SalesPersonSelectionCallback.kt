package com.zoho.invoice.modules.transactions.common.create

/**
 * The add action of the salesperson picker: the picker closes and the new-salesperson form opens
 * on the create screen.
 */
class SalesPersonSelectionCallback(private val fragment: BaseTransactionsFragment) : () -> Unit {
    override fun invoke() {
        fragment.addSalesPerson()
    }
}
