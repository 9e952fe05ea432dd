/*
 * Click listener that asks the fragment to add a line item view, passing the clicked view's id and
 * its bound line item.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.view.View
import com.zoho.invoice.model.items.LineItem

class LineItemClickListener(val lineItem: LineItem, val fragment: BaseTransactionsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.addLineItemView(v.id, lineItem)
    }
}
