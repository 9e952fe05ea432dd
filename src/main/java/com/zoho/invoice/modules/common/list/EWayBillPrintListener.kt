/*
 * Handles a print tap in an e-way bill popup: it closes the popup, then has the list fragment show
 * the print action sheet for the bill's entity type.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import android.widget.PopupWindow
import com.zoho.invoice.model.list.ewaybill.EWayBillsList

class EWayBillPrintListener(
    private val popupWindow: PopupWindow,
    private val fragment: ListFragment,
    private val eWayBill: EWayBillsList
) : View.OnClickListener {

    override fun onClick(view: View) {
        popupWindow.dismiss()
        fragment.showEWayBillActionSheet("print_e_way_bill", eWayBill.entityType)
    }
}
