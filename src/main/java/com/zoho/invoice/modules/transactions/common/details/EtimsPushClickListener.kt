package com.zoho.invoice.modules.transactions.common.details

import android.view.View

/** Kind 0: the push-to-eTIMS button of the other-details page; the details screen runs the e-invoice push. */
class EtimsPushClickListener(private val fragment: OtherDetailsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.viewModel.handleAction("push_to_irp", null)
        }
    }
}
