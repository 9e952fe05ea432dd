/*
 * Dialog click handler whose type picks the action: 0 clears the fragment's line items and
 * refreshes its views, ending with hidePmsBills; any other type calls target as a no-argument
 * function.
 */
package app.listeners2

import android.content.DialogInterface

class ClearLineItemsOrSendListener(private val target: Any, private val type: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> (target as CreateTransactionFragment).run {
                presenter.details?.line_items = ArrayList()
                showEmptyState()
                refreshTotals()
                hideSoftKeyboard()
                showPaymentTerms()
                setUnbilledSectionVisibility(true)
                hidePmsBills()
            }
            else -> (target as () -> Unit)()
        }
    }
}
