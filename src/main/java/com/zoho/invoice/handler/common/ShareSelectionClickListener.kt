/*
 * Share-sheet option handler that posts the chosen value and the sheet's entity as a fragment
 * result on "transaction_share_bottomsheet" through the activity's fragment manager. It then
 * dismisses the sheet and logs the given event with the sheet's module as source.
 */
package com.zoho.invoice.handler.common

import android.os.Bundle
import android.view.View
import com.zoho.finance.util.AnalyticsTracker

class ShareSelectionClickListener(val sheet: TransactionShareFragment, val selectionResult: String, val eventConstant: String): View.OnClickListener {

    override fun onClick(view: View) {
        val result = Bundle().apply {
            putString("value", selectionResult)
            putString("entity", sheet.entity)
        }
        sheet.mActivity.supportFragmentManager.setFragmentResult("transaction_share_bottomsheet", result)

        sheet.dismiss()

        val source = hashMapOf("source" to sheet.module)
        AnalyticsTracker.trackEventWithProperties(eventConstant, "whatsapp_business", source)
    }
}
