package com.zoho.accounts.zohoaccounts

import android.view.View
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment

/** Kind 0 passes the clicked data center item to the adapter's callback; any other kind marks the line item as matched without a purchase order. */
class ItemClickListener(val kind: Int, val first: Any, val second: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // The item adapter's callback receives the clicked login model; the casts depend on
            // kind.
            0 -> (first as DCSwitchBottomSheet.ItemAdapter).onItemSelected.invoke(second as ZIAMLoginModel)
            else -> {
                val lineItem = first as LineItem
                val fragment = second as BaseTransactionsFragment
                // Matching type "without_po" records that this line item is not tied to a purchase
                // order.
                lineItem.itemMatchingType = "without_po"
                fragment.showEmptyState()
            }
        }
    }
}
