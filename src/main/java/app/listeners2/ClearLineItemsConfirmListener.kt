/*
 * Dialog confirm handler that empties the presenter's line items, then refreshes the empty state,
 * totals, keyboard, payment terms and unbilled section, and shows PMS bills.
 */
package app.listeners2

import android.content.DialogInterface

class ClearLineItemsConfirmListener(private val fragment: CreateTransactionFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.presenter.details?.line_items = ArrayList()
        fragment.showEmptyState()
        fragment.refreshTotals()
        fragment.hideSoftKeyboard()
        fragment.showPaymentTerms()
        fragment.setUnbilledSectionVisibility(true)
        fragment.showPmsBills()
    }
}
