/*
 * Forwards a click on a receipt's more-action control to the view holder's tertiary adapter with
 * the module, receipt, 0 and the clicked view; nothing happens when that adapter is null.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import com.zoho.invoice.model.list.ReceiptInboxList

class ReceiptMoreActionClickListener(
    private val viewHolder: ListItemViewHolder,
    private val module: String,
    private val receipt: ReceiptInboxList
) : View.OnClickListener {

    override fun onClick(v: View?) {
        viewHolder.tertiaryListAdapter?.moreActionClicked(
            module,
            receipt,
            0,
            v
        )
    }
}
