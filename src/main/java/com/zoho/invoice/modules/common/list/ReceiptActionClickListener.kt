/*
 * Forwards a receipt row's action click, with its module and the clicked view, to the holder's
 * secondary adapter; nothing happens when that adapter is null.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import com.zoho.invoice.model.list.ReceiptInboxList

class ReceiptActionClickListener(private val viewHolder: ListItemViewHolder, private val module: String, private val receipt: ReceiptInboxList) : View.OnClickListener {
    override fun onClick(v: View) {
        viewHolder.secondaryListAdapter?.onListActionClicked(module, receipt, v)
    }
}
