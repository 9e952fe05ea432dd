/*
 * Keeps a bottom sheet's set of selected receive ids in step with one checkbox, then relabels the
 * select-all row.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.widget.CompoundButton
import com.zoho.invoice.model.list.ReceiveBaseList
import com.zoho.zsm.R

class ReceiveCheckChangeListener(val owner: ReceiveToBillBottomSheet, val receive: ReceiveBaseList) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, z: Boolean) {
        val receiveId = receive.receive_id
        if (z) {
            owner.selectedIds.add(receiveId)
        } else {
            owner.selectedIds.remove(receiveId)
        }
        // The label reads un-select all only when the selection count equals the list size, for
        // example 3 of 3 checked. A null receiveList never matches.
        owner.binding?.selectAllRow?.labelText?.text = if (owner.selectedIds.size == owner.receiveList?.size) owner.getText(R.string.zb_un_select_all) else owner.getText(R.string.zb_select_all)
    }
}
