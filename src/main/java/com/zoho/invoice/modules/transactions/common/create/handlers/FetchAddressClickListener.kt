package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.View
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment

/**
 * Kind 1: the fetch / show-address action of a redacted document's address card on the
 * other-details page; it asks the details screen to load the document with its redacted data.
 */
class FetchAddressClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            1 -> (target as OtherDetailsFragment).viewModel.handleAction("fetch_redacted_data", null)
        }
    }
}
