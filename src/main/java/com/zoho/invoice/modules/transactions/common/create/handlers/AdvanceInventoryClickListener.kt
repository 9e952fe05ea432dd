package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.View
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment

/** The missing inventory tracking notice of a record ([kind] 1): the details screen opens the tracking details to fill in. */
class AdvanceInventoryClickListener(private val kind: Int, private val fragment: OtherDetailsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 1) fragment.viewModel.handleAction("update_tracking_details", "")
    }
}
