package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.View
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment

/** The approval history row of a record's other details ([kind] 1): the details screen shows the history. */
class ApprovalHistoryClickListener(private val kind: Int, private val fragment: OtherDetailsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 1) fragment.viewModel.handleAction("view_approval_history", "")
    }
}
