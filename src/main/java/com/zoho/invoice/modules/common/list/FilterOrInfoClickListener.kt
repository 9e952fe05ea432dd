/*
 * Dispatches a click by type code: 0 opens the e-way bill filter sheet on a ListFragment, and any
 * other value shows the manual journals reporting method info dialog on a
 * CreateManualJournalsActivity.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import com.zoho.invoice.ui.CreateManualJournalsActivity
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R

/**
 * The target must match its type code, or the cast in onClick throws ClassCastException.
 */
class FilterOrInfoClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (target as ListFragment).showEWayBillFilterSheet()
            }
            else -> {
                (target as CreateManualJournalsActivity).apply {
                    DialogUtils.showMessageDialog(
                        this,
                        getString(R.string.zb_android_manual_journals_reporting_method_info)
                    )
                }
            }
        }
    }

}
