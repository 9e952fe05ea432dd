/*
 * Closes the popup, then asks the list fragment to open its e-way bill action sheet for the
 * download action, passing the bill's entity type.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import android.widget.PopupWindow
import com.zoho.invoice.model.list.ewaybill.EWayBillsList

class EWayBillDownloadClickListener(
    private val popupWindow: PopupWindow,
    private val listFragment: ListFragment,
    private val eWayBill: EWayBillsList
) : View.OnClickListener {

    override fun onClick(v: View?) {
        popupWindow.dismiss()
        listFragment.showEWayBillActionSheet("download_e_way_bill", eWayBill.entityType)
    }
}
