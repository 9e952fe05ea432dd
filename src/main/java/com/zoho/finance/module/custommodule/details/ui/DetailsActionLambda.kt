package com.zoho.finance.module.custommodule.details.ui

import com.zoho.modules.invoice.InvoiceModuleEvents
import com.zoho.zsm.R

/**
 * One no-argument callback; kind picks the behaviour on target. Kind 3: the list's bulk action
 * bar downloads the selected rows as one PDF (up to 100 rows).
 */
class DetailsActionLambda(val target: Any, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> {
                val events = target as InvoiceModuleEvents
                if (events.selectedIds.size > 100) {
                    events.onMessage(events.activity.getString(R.string.zb_download_limit, "100"))
                } else {
                    events.setLoading(true)
                    events.viewModel.performAction(events.activity, "download_pdf", "1")
                }
            }
        }
    }
}
