package com.zoho.invoice.modules.common.list

import android.view.View
import com.zoho.invoice.ui.CreateManualJournalsActivity
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R

/**
 * Help icons' click listener; kind 1 is the manual journal's reporting-method help icon, which
 * explains the accrual and cash choices in a message dialog. The tree builds no other kind.
 */
class ListClickListener3(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val activity = target as CreateManualJournalsActivity
                DialogUtils.showMessageDialog(activity, R.string.zb_android_manual_journals_reporting_method_info)
            }
        }
    }
}
