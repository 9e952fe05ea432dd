/*
 * Forwards a tap on an e-way bill row to the holder's tertiary adapter as a more-action call; a
 * null adapter makes the tap do nothing.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import com.zoho.invoice.model.list.ewaybill.EWayBillsList

class EWayBillClickListener(
    private val viewHolder: ListItemViewHolder, private val module: String, private val eWayBill: EWayBillsList,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        viewHolder.tertiaryListAdapter?.moreActionClicked(module, eWayBill, 1, viewHolder.moreActions)
    }

}
